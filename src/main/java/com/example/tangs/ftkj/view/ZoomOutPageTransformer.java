/*
 * A ViewPager page transformer that shrinks pages as they move away from the center and nudges the
 * neighbors slightly inward.
 */
package com.example.tangs.ftkj.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer{
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.95f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 1){
            // Scale is linear in distance: position 0 gives 1.0, ±0.5 gives 0.975 and ±1 gives
            // 0.95. Positions below -1 also take this branch, so -2 gives 0.90.
            float scaleFactor = MIN_SCALE+(1-Math.abs(position))*(MAX_SCALE-MIN_SCALE);
            page.setScaleX(scaleFactor);
            if (position > 0){
                // Shifts the page about 2 pixels toward the center, right for pages on the left
                // and left for pages on the right.
                page.setTranslationX(-scaleFactor*2);
            }else if (position < 0){
                page.setTranslationX(scaleFactor*2);
            }
            page.setScaleY(scaleFactor);
        }else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
