// Stand-in for the sticker view library, which is not served here.
package c.j.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** Mirrors the selected sticker left to right. */
public class d_2 implements a_2.Event {
    @Override
    public void a(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) view.flipCurrent();
    }
}
