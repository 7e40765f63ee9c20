/*
 * Connects a SpecialActivity to its layout: it assigns the toolbar title, tab strip and pager
 * fields, and makes the toolbar's left icon call onViewClicked(). unbind clears those fields and
 * the listener, and it can run only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpecialActivity_ViewBinding implements Unbinder {
    private SpecialActivity target;
    private View viewToolbarIvLeft;

    @UiThread
    public SpecialActivity_ViewBinding(SpecialActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // This id has no field, so the view is kept only here for unbind to detach its listener.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClicked'");
        viewToolbarIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialActivity target = this.target;
        // A null target means unbind already ran; repeating it throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mToolbarTvLeft = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;

        // The listener captures target, so removing it stops the view from keeping the activity
        // reachable.
        viewToolbarIvLeft.setOnClickListener(null);
        viewToolbarIvLeft = null;
    }
}
