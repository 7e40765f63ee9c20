/*
 * Connects HlvMyIntereatAdapter.ViewHolder's iv and tv fields to the matching views of its item
 * layout and clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class HlvMyIntereatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HlvMyIntereatAdapter.ViewHolder target;

    @UiThread
    public HlvMyIntereatAdapter$ViewHolder_ViewBinding(HlvMyIntereatAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HlvMyIntereatAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tv = null;
    }
}
