package com.example.tangs.ftkj.utils;

import android.content.Context;

/**
 * The same transformation as RoundedCornersTransform, all four corners rounded.
 */
public class RoundedCornerTransform extends RoundedCornersTransform {

    public RoundedCornerTransform(Context context, float radiusDp) {
        super(context, radiusDp);
    }
}
