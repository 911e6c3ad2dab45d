/*
 * Declares the callbacks the frame editor screen sends: pick image, pick sticker, frame chosen,
 * and save.
 */
package app.ui.frame.editor;

import com.photoframe.app.model.frame.Frame;

public interface FrameEditorContract {

    interface Listener {
        void onPickImageClick();
        void onPickStickerClick();
        void onFrameSelected(Frame frame, int position);
        void onSaveClick();
    }

}
