/*
 * ButterKnife view binding for EightTjAdapter's row holder. The constructor looks up each
 * annotated view by id in the row and stores it in the matching holder field, and unbind later
 * clears those fields once.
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

public class EightTjAdapter$ViewHolder_ViewBinding implements Unbinder {
	private EightTjAdapter.ViewHolder target;

	@UiThread
	public EightTjAdapter$ViewHolder_ViewBinding(EightTjAdapter.ViewHolder target, View source
	) {
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException when the id is missing or the view
		// is not of the given class, naming the field in the message.
		target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
		target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'",
                TextView.class);
		target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'",
                TextView.class);
		target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'",
                TextView.class);
		target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
		target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
		target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'",
                TextView.class);
		target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'",
                TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EightTjAdapter.ViewHolder target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each holder field goes back to null so the holder no longer refers to the row's views.
		target.iv = null;
		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.iv2 = null;
		target.iv3 = null;
		target.tv4 = null;
		target.tv5 = null;
	}
}
