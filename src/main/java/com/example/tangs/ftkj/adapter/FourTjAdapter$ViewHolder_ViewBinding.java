/*
 * Looks up each view of a FourTjAdapter.ViewHolder in the item layout, stores it in the matching
 * holder field, and clears those fields again on unbind. The constructor fills all nine fields
 * from the given source view. unbind can succeed only once, because it drops its own reference to
 * the holder before clearing the fields.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class FourTjAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FourTjAdapter.ViewHolder target;

    @UiThread
    public FourTjAdapter$ViewHolder_ViewBinding(FourTjAdapter.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType finds the view by id and casts it to the given class. The
        // quoted field name goes into the exception raised when the id is absent from the layout.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.isa = Utils.findRequiredViewAsType(source, R.id.isa, "field 'isa'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.handline2 = Utils.findRequiredViewAsType(source, R.id.handline2, "field 'handline2'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FourTjAdapter.ViewHolder target = this.target;
        // A second unbind finds the reference already nulled and throws, so a double release shows
        // up as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.isa = null;
        target.tv2 = null;
        target.handline2 = null;
        target.iv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.cv = null;
        target.ll = null;
    }
}
