/*
 * An update prompt dialog. The (Context, String) constructor inflates the layout, wires the
 * buttons and hides the "not now" row when forceUpdate is "1". show() dims the host activity's
 * window to 0.4 alpha, and dismissal restores it to 1.0 through the dismiss listener. Callers
 * attach the confirm and cancel callbacks and the version text after construction, before showing.
 */
package com.example.tangs.ftkj.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.DensityUtils;

/**
 * 功能描述: 版本更新提示框
 */

public class UpdateDialog extends Dialog {
    private TextView versionNameView;
    private View.OnClickListener  confirmListener,cancelListener;
    private Context context;
    /**
     * Only the exact string "1" means forced; null or any other value keeps the cancel row
     * visible.
     */
    private String forceUpdate;

    /**
     * Builds the whole view at once, so the setters below may be called straight after
     * construction.
     */
    public UpdateDialog(Context context, String forceUpdate) {
        super(context, R.style.myDialogTheme);
        this.context=context;
        this.forceUpdate = forceUpdate;
        initView(context,null);
    }

    /**
     * Does not inflate the layout, so versionNameView and context stay null, and show() then
     * leaves the activity window alpha unchanged.
     */
    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public void initView(final Context mContext, ViewGroup root) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_updata_layout, root);
        // Content is full width and 350 dp tall.
        this.addContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,350)));
        setWindowAnimation(R.style.dialogWindowAnim);
        // The back key and outside touches cannot close the dialog; only the cancel button or the
        // caller can.
        setCancelable(false);
        TextView tv_updata_now = (TextView) contentView.findViewById(R.id.tv_updata_now );
        TextView tv_updata_not = (TextView) contentView.findViewById(R.id.tv_updata_not );
        LinearLayout ll_updata_not = (LinearLayout) contentView.findViewById(R.id.ll_updata_not);
        //强制更新
        ll_updata_not.setVisibility("1".equals(forceUpdate) ?  View.GONE : View.VISIBLE);

        versionNameView = (TextView) contentView.findViewById(R.id.tv_new_versions_name);
        // Confirm does not dismiss the dialog; closing it is left to confirmListener.
        tv_updata_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        tv_updata_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the cancel callback, so the callback sees the
                // window alpha already restored.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        // Undoes the dimming from show() whichever way the dialog is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setWindowAlpha(1.0f,mContext);
            }
        });
    }


    private void setWindowAnimation(int windowAnimationRid) {
        getWindow().setWindowAnimations(windowAnimationRid);
    }
       @Override
    public void show() {
        // The host window is dimmed before the dialog appears, so the dialog itself is not
        // affected by that alpha.
        setWindowAlpha(0.4f,context);
        super.show();
    }

    public void setWindowAlpha(float alpha, Context context) {
        if(context == null){
            return;
        }
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    /**
     * Requires the layout to have been inflated by the (Context, String) constructor.
     */
    public void setVersionName(String versionName) {
        versionNameView.setText(versionName);
    }

}
