/*
 * Provides a base DialogFragment that subclasses complete by supplying a layout id, window width,
 * gravity and an initViews hook. onCreate sets a no-title style. onCreateView inflates the
 * subclass layout, binds its annotated views with ButterKnife and only then calls initViews, so
 * bound fields are already set there. Each onResume re-applies dim, size, gravity and
 * outside-touch cancelling to the dialog window. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.example.tangs.ftkj.popup;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tangs.ftkj.R;

public abstract class BaseDialog extends DialogFragment {

    private View contentView;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //无标题样式，使用 AlertDialogStyle 主题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        //设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the DialogFragment installs the returned view in its
        // dialog itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release these bindings. initViews runs after
        // bind, so @BindView fields are non-null inside it.
        unbinder=ButterKnife.bind(this,contentView);
        initViews();



        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Without a window the method returns early, and the dim, size, gravity and outside-touch
        // settings below are left at their defaults.
        if (window == null) {
            return;
        }
        window.setDimAmount(0.6f);
        // Width and height come from the subclass. For example, MATCH_PARENT by WRAP_CONTENT with
        // Gravity.BOTTOM gives a full-width strip at the bottom of the screen.
        window.setLayout(getDialogWidth(), getDialogHeight());
        window.setGravity(getGravity());
        getDialog().setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The check covers a view that was never created, so unbind is never called on null.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    public abstract void initViews();



    /**
     * Defaults to wrap content; subclasses override this to change the height.
     */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean shouldCancelOnTouchOutside() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract int getDialogWidth();

    public abstract int getGravity();


}
