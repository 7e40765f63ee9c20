/*
 * Shown when there is no network. The screen binds itself without the shared base class, and both
 * the toolbar text and the refresh button open the main screen and finish the tracked activities.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.ActivityStack;
import com.example.tangs.ftkj.utils.JsonUtils;

public class NoInternetActivity  extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_intent);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_tv_left, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to one branch, so either one restarts from the main screen.
            case R.id.toolbar_tv_left:
            case R.id.tv_refresh:
                JsonUtils.startActivity(NoInternetActivity.this, MainActivity.class);
                ActivityStack.getInstance().finishAll();
                break;
        }
    }
}
