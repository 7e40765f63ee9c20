/*
 * Base for the app's fragments. It inflates the subclass's layout, binds its annotated views,
 * prepares a loading dialog and registers with EventBus before handing over to initViews.
 * onDestroyView undoes the EventBus registration and the binding, so subscriber methods and bound
 * fields are live only between these two calls.
 */
package com.example.tangs.ftkj.ui.frg;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;
    public Unbinder unbinder;
    private Dialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container, savedInstanceState);
        // Binding happens after inflation and before initViews, so subclasses can use their
        // @BindView fields inside initViews.
        unbinder = ButterKnife.bind(this, contentView);
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "请稍后...", false);
        // EventBus requires a registered class to have at least one @Subscribe method, and doLogin
        // below provides one for every subclass.
        EventBus.getDefault().register(this);
        initViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    protected void showLoading() {
        // loadingDialog is null before onCreateView runs. The isShowing checks keep repeated calls
        // from showing or dismissing twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Any String posted on EventBus, whatever its content, opens the login screen while this
     * fragment is registered. If several fragments are registered, each one starts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLogin(String bean) {
        Intent i = new Intent(getContext(), LoginActivity.class);
        //跳转到登录，清除返回栈
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(i);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

}
