/*
 * Couples a RecyclerView with a collapsible header. An upward swipe of more than 120 px that is
 * mostly vertical collapses the UMExpandLayout and shows the tip view. Scrolling back to the top
 * re-expands the header and hides the tip. setExpandViews must be called before any touch-up or
 * scroll, since both paths use the two views directly.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 个人主页的recyclerview
 */

public class PersonHomeRecycleview extends RecyclerView {

    private float   downX;
    private float   downY;
    private UMExpandLayout    expandLayout;
    private RelativeLayout        tipLayout;

    public PersonHomeRecycleview(@NonNull Context context) {
        super(context);
    }

    public PersonHomeRecycleview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonHomeRecycleview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only DOWN and UP are handled, so the swipe is measured from its start point to its end
        // point.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = e.getX();
                float y = e.getY();
                if (downY > y) {//上滑
                    // For example, down at y=500 and up at y=350 with x moved by 40: 150 > 120 and
                    // 150 > 40, so the header collapses.
                    if ((downY - y) > 120.0F && (downY - y) > Math.abs(downX
                            - x)) {
                        if (expandLayout.isExpanded()) {
                            expandLayout.toggle();
                            tipLayout.setVisibility(VISIBLE);
                        }
                    }
                }
                break;
        }
        // Every event still goes to RecyclerView, so normal scrolling is unaffected.
        return super.onTouchEvent(e);
    }

    public void setExpandViews(UMExpandLayout expandLayout, RelativeLayout tipLayout) {
        this.expandLayout = expandLayout;
        this.tipLayout = tipLayout;

    }
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // canScrollVertically(-1) is false once the list cannot scroll further up, which means it
        // is at its top.
        if (!canScrollVertically(-1)) {
            if (!expandLayout.isExpanded()) {
                expandLayout.toggle();
                tipLayout.setVisibility(GONE);
            }
        }
    }
}
