/*
 * Shows a badge with the number of saved drafts, read from the JSON stored under the Draft_box
 * preference key. Its buttons open the drafts list, the image-and-text editor or the video editor,
 * and each one closes this screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.DraftsListBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;

public class SignActivity extends BaseActivity {
    @BindView(R.id.tv_drafts_num)
    TextView mTvDraftsNum;

    @Override
    public void initView() {
        // Missing text, a null parse result, null data or an empty list all blank the badge; 1 to
        // 98 drafts show the number, and 99 or more show "99+".
        String tempDraftData = SpUtils.getString("Draft_box");
        LogUtils.log("SignActivity："+tempDraftData);
        if (TextUtils.isEmpty(tempDraftData)) {
            mTvDraftsNum.setText("");
        } else {
            DraftsListBean draftsListBean = JsonUtils.fromJson(tempDraftData, DraftsListBean.class);
            if (draftsListBean == null) {
                mTvDraftsNum.setText("");
            } else {
                if (draftsListBean.getData()==null){
                    mTvDraftsNum.setText("");
                }else if (draftsListBean.getData().size()==0){
                    mTvDraftsNum.setText("");
                }else if (draftsListBean.getData().size()>0 && draftsListBean.getData().size()<99){
                    mTvDraftsNum.setText(""+draftsListBean.getData().size());
                }else {
                    mTvDraftsNum.setText("99+");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @OnClick({R.id.back, R.id.draft, R.id.ima_text, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.draft:
                // Each option finishes this screen after starting the next one, so pressing back
                // there does not return here.
                JsonUtils.startActivity(this, DraftsActivity.class);
                finish();
                break;
            case R.id.ima_text:
                JsonUtils.startActivity(this, DoImageTextReleaseActivity.class);
                finish();
                break;
            case R.id.video:
                JsonUtils.startActivity(this, DoVideoReleaseActivity.class);
                finish();
                break;
        }
    }
}
