package app.photo.frames.data;

import com.photoframe.app.model.frame.Frame;

/**
 * Frames shared between the browse screen and the editor: the one applied, and the locked one
 * waiting for its reward.
 */
public class FrameEditingActivityHolder {
    /**
     * Null while nothing is applied, as after a locked frame is picked on the browse screen.
     */
    public static Frame currentFrame;
    public static Frame rewardFrame;
}
