/*
 * Cancels ViewPager's horizontal slide and instead flips each page in place about its Y axis. Only
 * a page within half a width of the centre is visible, so during a swipe the outgoing page shows
 * until the midpoint and the incoming page after it.
 */
package app.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipYTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        // Translating by -position times the width keeps every page at the centre; position -0.4
        // on a 1000-pixel page shifts it 400 pixels right.
        page.setTranslationX(-position * page.getWidth());
        // The camera distance controls the perspective strength of the Y rotation; a smaller value
        // makes the flip look deeper.
        page.setCameraDistance(12000);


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


            // The rotation grows from 180 at -1 to 360 at 0, a full turn, so a centred page looks
            // unrotated.
            page.setRotationY(((1 - Math.abs(position)) + 1) * 180);



        } else if (position <= 1) { // (0,1]
            page.setAlpha(1);

            // Mirrors the left side: 0.5 gives (0.5 + 1) × -180 = -270, which goes to -360 at 0
            // and -180 at 1.
            page.setRotationY(((1 - Math.abs(position)) + 1) * (-180));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
