/*
 * Keeps every page at the centre while it spins about the X axis, shrinks and rises as it moves
 * away from the middle. Only a page within half a width of the centre is visible, so the outgoing
 * and incoming pages swap at the midpoint of a swipe.
 */
package app.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateXZoomTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        // Cancelling the horizontal slide means all movement comes from the scale, rotation and
        // vertical translation below.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(20 * 1000);


        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            page.setAlpha(1);


            // The scale shrinks linearly with distance but never below 0.4; position 0.3 gives
            // 0.7, and 0.8 gives 0.4.
            page.setScaleX(Math.max(0.4F, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.4F, 1 - Math.abs(position)));


            // The rotation runs from 1080 at -1 to 2160 at 0; at -0.5, where the page becomes
            // visible, it is 1620, so the visible page spins 540 degrees before settling on a
            // whole number of turns.
            page.setRotationX(((1 - Math.abs(position)) + 1) * 1080);


            // Both sides lift the page up in proportion to distance, zero when centred; position
            // -0.5 lifts it 500 pixels.
            page.setTranslationY(Math.abs(position)*(-1000));

        } else if (position <= 1) { // (0,1]

            page.setAlpha(1);

            page.setScaleX(Math.max(0.4F, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.4F, 1 - Math.abs(position)));


            // Mirrors the left side with negative angles: -1620 at 0.5 and -2160 at 0, so the page
            // spins the opposite way.
            page.setRotationX(((1 - Math.abs(position)) + 1) * (-1080));

            page.setTranslationY(Math.abs(position)*(-1000));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }

    }
}
