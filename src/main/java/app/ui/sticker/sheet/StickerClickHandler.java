/*
 * Click listener for one sticker cell: it holds the cell's holder, resource id and position, and
 * on each click sends both ints to every listener the holder has at that moment.
 */
package app.ui.sticker.sheet;

import android.view.View;

public class StickerClickHandler implements View.OnClickListener {

    public final StickerItemHolder itemHolder;
    public final int resourceId, position;

    public StickerClickHandler(StickerItemHolder itemHolder, int resourceId, int position) {
        this.itemHolder = itemHolder;
        this.resourceId = resourceId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (StickerItemContract.Listener listener : itemHolder.getListeners()) {
            listener.onStickerClick(resourceId, position);
        }
    }

}
