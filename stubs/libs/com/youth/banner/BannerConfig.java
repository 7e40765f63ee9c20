// Stand-in for the Banner library (com.youth.banner), written from the app's callers: only
// the members the app calls.
package com.youth.banner;

/** Banner styles for {@link Banner#setBannerStyle(int)}. */
public class BannerConfig {
    /** No built-in page dots (the app draws its own). */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots at the bottom, the selected page's dot white. */
    public static final int CIRCLE_INDICATOR = 1;
}
