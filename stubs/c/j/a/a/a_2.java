// Stand-in for the sticker view library, which is not served here.
package c.j.a.a;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * An icon drawn at one corner of the selected sticker (0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom); p is run with each touch event on it.
 */
public class a_2 {
    public final Drawable drawable;
    public final int position;
    public Event p;

    public a_2(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public interface Event {
        void a(StickerView view, MotionEvent event);
    }
}
