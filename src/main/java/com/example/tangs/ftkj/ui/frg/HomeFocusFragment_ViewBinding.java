/*
 * Binds five of the fragment's layout views by id into its fields, and clears those fields again
 * on unbind. The constructor looks up each view from the given root, and the lookup fails if a
 * view is missing or has the wrong type. unbind can run only once.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFocusFragment_ViewBinding implements Unbinder {
    private HomeFocusFragment target;

    @UiThread
    public HomeFocusFragment_ViewBinding(HomeFocusFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the error message, so a missing or mistyped view reports
        // which binding failed.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mLvUser = Utils.findRequiredViewAsType(source, R.id.lv_user, "field 'mLvUser'", ListView.class);
        target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFocusFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment stops holding the views of its old layout.
        target.srl = null;
        target.mIvEmpty = null;
        target.mTvEmpty = null;
        target.mLvUser = null;
        target.mRvDynamic = null;
    }
}
