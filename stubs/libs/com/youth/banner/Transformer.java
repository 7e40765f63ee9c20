// Stand-in for the Banner library (com.youth.banner), written from the app's callers: only
// the members the app calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/** Page animations for {@link Banner#setBannerAnimation(Class)}. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
