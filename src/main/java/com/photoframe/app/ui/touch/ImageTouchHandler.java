/*
 * Classifies a single press from its down and up events. ACTION_DOWN stores the position and event
 * time. ACTION_UP compares the movement against the platform touch slop: a small movement becomes
 * onClick, and a larger one becomes onFling with the dominant axis's side and the elapsed
 * milliseconds.
 */
package com.photoframe.app.ui.touch;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells a tap from a fling: a touch that ends near where it began is a click, any other reports
 * its main direction (a Gravity side) and how long it took.
 */
public class ImageTouchHandler implements View.OnTouchListener {
    public final TouchListener listener;
    public float downX, downY;
    public long downTime;

    public ImageTouchHandler(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // The slop is in pixels scaled for screen density, so the click tolerance is the
                // same physical distance on every screen.
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Example with a slop of 8: dx 5 and dy -3 is a click, while dx 40 and dy -10
                // moves sideways more than vertically and reports RIGHT.
                if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    listener.onClick(view);
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    listener.onFling(dx > 0 ? Gravity.RIGHT : Gravity.LEFT, event.getEventTime() - downTime);
                } else {
                    listener.onFling(dy > 0 ? Gravity.BOTTOM : Gravity.TOP, event.getEventTime() - downTime);
                }
                return true;
        }
        // Every action is consumed, including MOVE and CANCEL, so the view keeps receiving the
        // gesture; a cancelled press reports nothing.
        return true;
    }

    public interface TouchListener {
        void onFling(int direction, long time);

        void onClick(View view);
    }
}
