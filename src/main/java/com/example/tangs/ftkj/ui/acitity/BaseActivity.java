/*
 * Base class for the app's screens. onCreate inflates the subclass layout, binds views with
 * ButterKnife, registers with EventBus, pushes the activity onto ActivityStack and styles the
 * status bar. It then calls initView, opens NoInternetActivity when offline and creates the
 * loading dialogs. Subclasses supply getLayoutId and initView and can use showLoading, hideLoading
 * and the keyboard helpers. Every subclass receives String events through doLogin, which restarts
 * the app at LoginActivity in a new task.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.tangs.ftkj.utils.ActivityStack;
import com.example.tangs.ftkj.utils.DeviceUtils;
import com.example.tangs.ftkj.utils.DialogUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.NetworkUtils;
import com.example.tangs.ftkj.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有的Activity继承此类
 */
public abstract class BaseActivity extends AppCompatActivity {

    //加载对话框
    private Dialog dialog;
    /**
     * This dialog is public but is created only after initView, so it is still null while initView
     * runs.
     */
    public ProgressDialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so that ButterKnife can find the views; initView
        // relies on both steps.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // EventBus rejects a subscriber that has no @Subscribe method; doLogin gives every
        // subclass one.
        EventBus.getDefault().register(this);
        ActivityStack.getInstance().push(this);

        // initialize status bar.
        initStatusBar();


        //initView
        initView();


        //检查网络
        if (!NetworkUtils.isConnected(this)) {
            // The offline check runs after initView, so the screen is fully built even when the
            // no-network screen opens over it.
            JsonUtils.startActivity(this, NoInternetActivity.class);
        }

        progressDialog = new ProgressDialog(this);
        // This dialog is created after initView, so a showLoading call made inside initView finds
        // it null and does nothing.
        dialog = DialogUtils.createLoadingDialog(this, "请稍后...", false);

    }

    /**
     * 给Ui填充布局.
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * initialize reference views, etc.
     */
    public abstract void initView();

    /**
     * initialize status bar view.
     */
    public void initStatusBar() {
        if (DeviceUtils.isTablet(this))
            StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        else
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    //显示进度条
    protected void showLoading() {
        // The guard prevents showing the dialog twice, and it also makes the call do nothing once
        // onDestroy has cleared the dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    //关闭进度条
    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    //隐藏键盘
    protected void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet; in that case both keyboard
        // helpers do nothing.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.showSoftInput(view, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling the dialog turns any later showLoading or hideLoading call into a no-op.
        dialog = null;
    }

    /**
     * eventbus通知跳转登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLogin(String isLogin) {
        // Any posted String event reaches this method, whatever its content; the flags clear the
        // current task so that LoginActivity becomes the only screen.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


}
