/*
 * Abstract BaseRecyclerAdapter subclass for frame lists that passes the context and the
 * staticContent flag straight through.
 */
package app.ui.frame.adapter;

import android.content.Context;

import app.list.BaseRecyclerAdapter;

public abstract class FrameAdapterBase extends BaseRecyclerAdapter {

    public FrameAdapterBase(Context context, boolean staticContent) {
        super(context, staticContent);
    }
}
