// Stand-in for the sticker view library, which is not served here.
package c.j.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** Scales the selected sticker about its centre as the icon is dragged. */
public class i implements a_2.Event {
    @Override
    public void a(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) view.zoomCurrent(event.getX(), event.getY());
    }
}
