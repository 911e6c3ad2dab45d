// Stand-in for the sticker view library, which is not served here.
package c.j.a.a;

import com.xiaopo.flying.sticker.StickerView;

/** Adds a sticker once its view has been laid out. */
public class h implements Runnable {
    public final StickerView view;
    public final c_2 sticker;
    public final int position;

    public h(StickerView view, c_2 sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.a(sticker, position);
    }
}
