// Stand-in for the sticker view library, which is not served here.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import c.j.a.a.a_2;
import c.j.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its stickers over its children. A touch selects the sticker under it
 * and drags it; the icons at the selected sticker's corners run their events.
 */
public class StickerView extends FrameLayout {
    public final List<c_2> stickers = new ArrayList<>();
    public List<a_2> icons = new ArrayList<>();
    public c_2 current;
    public a_2 touchedIcon;
    public boolean locked, constrained;
    public float downX, downY;
    public final Matrix downMatrix = new Matrix();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.DKGRAY);
        borderPaint.setStrokeWidth(2);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setIcons(List<a_2> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker centred (the only position the app asks for), half the view's size, selected. */
    public void a(c_2 sticker, int position) {
        // The position argument is ignored and the sticker is always centred; the library places
        // it by the position flags it is given.
        float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** The view with its children and stickers, without the selection. */
    public Bitmap h() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        c_2 selected = current;
        current = null;
        draw(new Canvas(bitmap));
        current = selected;
        return bitmap;
    }

    public void removeCurrent() {
        stickers.remove(current);
        current = null;
    }

    public void flipCurrent() {
        current.flipped = !current.flipped;
    }

    /** Scales the selected sticker about its centre by how far (x, y) is from it now, against the touch down. */
    public void zoomCurrent(float x, float y) {
        // This only scales; the library's zoom icon also rotates the sticker by the angle the drag
        // turns about its centre.
        float[] centre = {current.getWidth() / 2f, current.getHeight() / 2f};
        downMatrix.mapPoints(centre);
        float from = (float) Math.hypot(downX - centre[0], downY - centre[1]);
        float to = (float) Math.hypot(x - centre[0], y - centre[1]);
        if (from == 0) return;
        current.matrix.set(downMatrix);
        current.matrix.postScale(to / from, to / from, centre[0], centre[1]);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (c_2 sticker : stickers) sticker.draw(canvas);
        if (current == null || locked) return;
        float[] c = current.corners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (a_2 icon : icons) {
            int x = (int) c[icon.position * 2], y = (int) c[icon.position * 2 + 1];
            int r = icon.drawable.getIntrinsicWidth() / 2;
            icon.drawable.setBounds(x - r, y - r, x + r, y + r);
            icon.drawable.draw(canvas);
        }
    }

    private a_2 iconAt(float x, float y) {
        if (current == null) return null;
        float[] c = current.corners();
        for (a_2 icon : icons) {
            float dx = x - c[icon.position * 2], dy = y - c[icon.position * 2 + 1];
            int r = icon.drawable.getIntrinsicWidth() / 2;
            if (dx * dx + dy * dy <= r * r) return icon;
        }
        return null;
    }

    private c_2 stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        touchedIcon = iconAt(event.getX(), event.getY());
        if (touchedIcon == null) current = stickerAt(event.getX(), event.getY());
        invalidate();
        return touchedIcon != null || current != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || current == null) return false;
        // Only one-finger drags are handled here; the library also zooms and rotates the selected
        // sticker with a two-finger pinch and reports these operations to a listener, which this
        // stub lacks.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downMatrix.set(current.matrix);
        } else if (action == MotionEvent.ACTION_MOVE && touchedIcon == null) {
            current.matrix.set(downMatrix);
            current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
            if (constrained) constrain(current);
        }
        if (touchedIcon != null && touchedIcon.p != null) touchedIcon.p.a(this, event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchedIcon = null;
        invalidate();
        return true;
    }

    /** Moves the sticker back inside the view. */
    private void constrain(c_2 sticker) {
        RectF bounds = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.matrix.mapRect(bounds);
        float dx = bounds.left < 0 ? -bounds.left : Math.min(0, getWidth() - bounds.right);
        float dy = bounds.top < 0 ? -bounds.top : Math.min(0, getHeight() - bounds.bottom);
        sticker.matrix.postTranslate(dx, dy);
    }
}
