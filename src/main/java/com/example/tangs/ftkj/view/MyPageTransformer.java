/*
 * Scales ViewPager pages vertically by their distance from the centre. The centred page is full
 * height, and pages one or more positions away stay at 0.9.
 */
package com.example.tangs.ftkj.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class MyPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 设置页面Y轴的大小区间从 0.9 到 1 之间
        if (position >= 1f || position <= -1f) {
            page.setScaleY(MIN_SCALE);
        } else if (position < 0f) {
            // Linear interpolation: a position of -0.5 gives 0.5 × 0.1 + 0.9 = 0.95.
            float scaleFactor = (position + 1f) * (1 - MIN_SCALE) + MIN_SCALE;
            page.setScaleY(scaleFactor);
        } else {
            // Mirrors the left side: a position of 0 gives 1.0, and 0.5 gives 0.95.
            float scaleFactor = (1f - position) * (1 - MIN_SCALE) + MIN_SCALE;
            page.setScaleY(scaleFactor);
        }
    }
}
