/*
 * Callback the sticker sheet uses to report a sticker change by resource id and position.
 */
package app.ui.sticker.sheet;

public interface StickerListContract {

    interface Listener {
        void onStickersChanged(int resourceId, int position);
    }

}
