/*
 * Shows a fixed layout whose button opens MainActivity and finishes this screen, so Back does not
 * return to it.
 */
package com.example.tangs.ftkj.ui.acitity;

import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.JsonUtils;

public class SuccessfullyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.successfully_activity;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        JsonUtils.startActivity(this,MainActivity.class);
        finish();
    }
}
