/*
 * A loading overlay. It inflates progress_bar_layout into itself, has Glide load the loading
 * drawable into its ImageView, and is toggled by show and hide. While visible it takes every touch
 * event, so neither its own children nor the views it covers receive touches.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;

/**
 * desciption   加载效果的控件
 */

public class ProgressBarLayout extends RelativeLayout {
    private ProgressBar progressBar;
    private ImageView imageView;
    private View contentView;
    private TextView progressText;
    private ScaleAnimation scaleAnimation;
    public ProgressBarLayout(Context context) {
        super(context);
        initView(context);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.progress_bar_layout, null);
        progressBar = contentView.findViewById(R.id.imgProgress);
        progressText = contentView.findViewById(R.id.tvProgress);
        imageView = contentView.findViewById(R.id.img);
        Glide.with(context).load(R.drawable.loading).into(imageView);
        addView(contentView);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns true without calling super, so no child is dispatched any event. When GONE the
        // layout receives no touches at all.
        return true;
    }
}
