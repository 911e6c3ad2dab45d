/*
 * Callback a sticker cell uses to report the tapped sticker's resource id and position.
 */
package app.ui.sticker.sheet;

public interface StickerItemContract {

    interface Listener {
        void onStickerClick(int resourceId, int position);
    }

}
