/*
 * A clickable span whose click does nothing and whose drawing only switches the text color to the
 * textblue resource.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.ColorUtils;

/**
 * 功能描述:蓝色链接
 */

public class BlueLinkSpan extends ClickableSpan {
    String linkText;
    Context context;
    public BlueLinkSpan(String linkText,Context context) {
        this.linkText = linkText;
        this.context=context;
    }
    @Override
    public void onClick(View widget) {}
    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super.updateDrawState is not called, the default link underline is not applied;
        // only the color changes.
        ds.setColor(ColorUtils.getColor(R.color.textblue));
    }
}
