/*
 * Blurs a bitmap by running a box blur along rows and then along columns, twice over, working on
 * an int copy of the pixels and writing the result back once at the end.
 */
package com.example.tangs.ftkj.popup;

import android.graphics.Bitmap;

/**
 * 图片模糊：横向、纵向各做两遍方框模糊，效果接近高斯模糊。
 */
public class BitmapBlur {

    /**
     * Blurs the bitmap with the given radius in pixels. With canReuseInBitmap the given bitmap is
     * changed and returned (it must be mutable); otherwise a blurred copy is returned. A radius
     * below 1 leaves the pixels as they are.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(source.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two w*h buffers are used in turn: each horizontal pass writes from pixels into temp and
        // the vertical pass writes back into pixels, so after the loop the result is in pixels.
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, w, h, radius, true);
            boxBlur(temp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along a row (horizontal) or a
     * column, edge pixels repeated past the border. Reads from src, writes to dst.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        // One routine serves both directions: a line is a row (step 1) or a column (step w), and
        // index i along it maps to start + i * step.
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            // Channel sums are longs, and alpha is taken with >>> so it stays unsigned.
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            // Sliding window: after writing pixel i, the pixel leaving at i - radius is subtracted
            // and the one entering at i + radius + 1 added. Radius 1 on red values 10,20,30 starts
            // at 10+10+20=40 giving 13, then 60 giving 20, then 80 giving 26, since integer
            // division truncates.
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = src[start + clamp(i - radius, length) * step];
                int in = src[start + clamp(i + radius + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
