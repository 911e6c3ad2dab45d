/*
 * Callback the frame grid screen uses to report a chosen frame and its position.
 */
package app.ui.frame.list;

import com.photoframe.app.model.frame.Frame;

public interface FrameListContract {

    interface Listener {
        void onFrameClick(Frame frame, int position);
    }

}
