/*
 * Callback a frame row uses to report which frame was tapped and where.
 */
package app.ui.frame.list;

import com.photoframe.app.model.frame.Frame;

public interface FrameItemContract {

    interface Listener {
        void onFrameClick(Frame frame, int position);
    }

}
