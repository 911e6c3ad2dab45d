/*
 * Passes false as staticContent to BaseRecyclerAdapter, so sticker adapters need only a context.
 */
package app.ui.sticker.adapter;

import android.content.Context;

import app.list.BaseRecyclerAdapter;

public abstract class StickerAdapterBase extends BaseRecyclerAdapter {

    public StickerAdapterBase(Context context) {
        super(context, false);
    }
}
