/*
 * Click listener bound to one frame row: it keeps the row's holder, frame and position, and on
 * each click passes that frame and position to every listener registered on the holder at click
 * time.
 */
package app.ui.frame.list;

import android.view.View;

import com.photoframe.app.model.frame.Frame;

public class FrameClickHandler implements View.OnClickListener {

    public final FrameItemHolder itemHolder;
    public final Frame frame;
    public final int position;

    public FrameClickHandler(FrameItemHolder itemHolder, Frame frame, int position) {
        this.itemHolder = itemHolder;
        this.frame = frame;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (FrameItemContract.Listener listener : itemHolder.getListeners()) {
            listener.onFrameClick(frame, position);
        }
    }

}
