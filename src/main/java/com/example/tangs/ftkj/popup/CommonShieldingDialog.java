/*
 * Shows a full-width bottom menu for shielding a work, shielding a user, reporting, or cancelling.
 * Call setShieldTargets before showing, because the activity and ids it stores are used when a
 * button is clicked and when the response arrives. Call setShowShieldWork before the view is
 * created, because initViews reads that flag only once. Shield clicks post a request through
 * ApiClient and dismiss at once. The response is handled later by shieldCallback, which shows a
 * toast and may finish the host activity.
 */
package com.example.tangs.ftkj.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.ui.acitity.ReportActivity;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;

import java.util.HashMap;

public class CommonShieldingDialog extends BaseDialog {



    @BindView(R.id.pop_shielded_work)
    TextView mPopShieldedWork;
    @BindView(R.id.pop_shielded_wrok_line)
    View mLine;
    /**
     * Used for toasts, for finishing the host screen and for starting ReportActivity; it is set
     * only by setShieldTargets.
     */
    private  Activity activity;
    private String userId;
    private  String workId;
    private  String reportType;//reportType 1代表举报作品 其他值代表举报用户
    /**
     * Defaults to true. It is read only in initViews, so changing it after the view exists does
     * not change what is shown.
     */
    private  boolean showShieldWork=true;

    public void setShieldTargets(Activity activity, String userId,String workId,String reportType) {
        this.activity = activity;
        this.userId = userId;
        this.workId = workId;
        this.reportType=reportType;

    }
    public void setShowShieldWork(boolean show) {
        this.showShieldWork=show;
    }

    @Override
    public void initViews() {
                //如果不显示屏蔽作品
        if(!showShieldWork){
            mPopShieldedWork.setVisibility(View.GONE);
            // The divider is hidden together with the item, so no stray line remains where the
            // item was.
            mLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.pop_shielded_work, R.id.pop_shielded_user, R.id.pop_report, R.id.pop_shielding_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //屏蔽作品
            case R.id.pop_shielded_work:

                submitShield("2");
                // The dialog is dismissed without waiting for the response. shieldCallback uses
                // only the activity field, not the dialog's views.
                dismiss();
                break;

            //屏蔽用户
            case R.id.pop_shielded_user:
                submitShield("1");
                dismiss();
                break;

            //举报
            case R.id.pop_report:
                //如果被举报的是作品
                if("1".equals(reportType)){
                    ReportActivity.start(activity,workId);
                }else {
                    //如果被举报的是用户
                    ReportActivity.start(activity,userId);
                }

                dismiss();
                break;
            case R.id.pop_shielding_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Type "1" sends userId and any other type sends workId. For example, submitShield("2") posts
     * {id=workId, type=2} to "Hit/Shieldon".
     */
    private void submitShield(String type) {
        HashMap<String, String> car = new HashMap<>();
        if("1".equals(type)){
            car.put("id",userId);
        }else {
            car.put("id",workId);
        }
        car.put("type",type);
        ApiClient.getInstance().post(shieldCallback,car, "Hit/Shieldon");

    }

    private  ResultCallback shieldCallback=new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            JsonUtils.showToast(activity,"屏蔽成功");
            //不是首页时，屏蔽成功后关闭当前页面
            LogUtils.log("name: "+activity.getLocalClassName());
            // getLocalClassName gives the class name relative to the app package. The host is kept
            // open only when that name is exactly "ui.acitity.MainActivity"; any other screen is
            // finished after a successful shield.
            if(!activity.getLocalClassName().equals("ui.acitity.MainActivity")){
                activity.finish();
            }

        }

        @Override
        public void onFailure(String response) {
            JsonUtils.showToast(activity,"屏蔽失败");

        }
    };

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_shielding;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
