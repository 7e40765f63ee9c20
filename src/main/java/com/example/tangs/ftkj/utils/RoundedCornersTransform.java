/*
 * A Glide transformation that centre-crops a bitmap to the target size and draws it through a
 * shader into a rounded rectangle. It then paints square patches over the corners that setCorners
 * turns off. Glide compares transforms with equals and hashCode for its memory cache and uses
 * updateDiskCacheKey for its disk cache, so all three include the radius and the four corner flags
 * packed by corners. Two transforms with the same settings therefore share cached results. The
 * flags are read both when the key is made and when drawing, so setCorners belongs before the
 * transform is handed to Glide.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide: crops the image to the view's size and rounds the chosen corners (all four unless
 * setCorners says otherwise). The radius is in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Part of both cache keys, keeping these results apart from other transformations of the same
     * image.
     */
    private static final String ID = "com.example.tangs.ftkj.utils.RoundedCornersTransform";

    /**
     * The radius in pixels, scaled once when the transform is made.
     */
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /** The context may be null: adapters build this before they are attached. */
    public RoundedCornersTransform(Context context, float radiusDp) {
        // The system resources supply the screen density without any context, so the context
        // argument is not read: 8 dp at density 3 gives 24 px.
        this.radius = radiusDp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops first, so the rounded box fills the requested size exactly.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha, so the area outside the rounded corners can stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP is enough because the shader is only drawn within the bitmap's own bounds.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that stay sharp.
        if (!leftTop) {
            // Filling the corner square with the same shader paint redraws the image pixels there,
            // undoing the rounding on that corner.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Float equality of the pixel radius plus the packed flags decides whether Glide may reuse
        // a cached result.
        return radius == other.radius && corners() == other.corners();
    }

    @Override
    public int hashCode() {
        // Mixes the ID, the radius bits and the flags; equal transforms give equal hashes, as
        // equals requires.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Writes 8 bytes: the radius as a 4-byte float, then the 4-byte corner mask, so a new
        // radius or new corners both change the disk key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }

    private int corners() {
        // One bit per corner, with left-top highest: all four corners give 15, only the top two
        // give 12.
        return (leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0);
    }
}
