package app.ui.sticker.sheet;

import android.view.View;

/**
 * Click listener for one sticker item. It holds the two values that were fixed when it was bound.
 */
public class StickerClickHandler implements View.OnClickListener {

    public final StickerItemHolder listView;
    public final int width, height;

    public StickerClickHandler(StickerItemHolder listView, int width, int height) {
        this.listView = listView;
        this.width = width;
        this.height = height;
    }

    /**
     * The listeners are read from the holder on every click, and each one receives the stored
     * pair.
     */
    @Override
    public void onClick(View v) {
        for (StickerItemContract.Listener listener : listView.getListeners()) {
            listener.onStickerClick(width, height);
        }
    }

}
