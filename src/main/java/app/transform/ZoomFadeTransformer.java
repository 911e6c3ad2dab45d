package app.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomFadeTransformer  implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            page.setScaleX(Math.max(0.65F, 1 - Math.abs(position)));
            // Scale bottoms out at 0.65, so a page at offset 0.5 is drawn at 0.65, not 0.5.
            page.setScaleY(Math.max(0.65F, 1 - Math.abs(position)));
            // Alpha never falls below 0.3 within one page of centre, so neighbours stay faintly
            // visible.
            page.setAlpha(Math.max(0.3F, 1  - Math.abs(position)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
