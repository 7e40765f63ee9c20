/*
 * Finds the recycler view and the refresh layout in an inflated view, stores them in the
 * fragment's fields, and sets them back to null on unbind. An instance can be unbound once: unbind
 * drops its target reference, and a second call throws IllegalStateException.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyHavePaidCouresFragment_ViewBinding implements Unbinder {
    private MyHavePaidCouresFragment target;

    @UiThread
    public MyHavePaidCouresFragment_ViewBinding(MyHavePaidCouresFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is of another type. The quoted name identifies
        // the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHavePaidCouresFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.srl = null;
    }
}
