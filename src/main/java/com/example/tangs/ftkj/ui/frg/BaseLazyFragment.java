/*
 * Turns visibility hints into hooks for subclasses. Each time setUserVisibleHint reports visible,
 * lazyLoad runs, and a hidden hint calls onUserHidden. onVisibleResumed and onVisiblePaused fire
 * through dispatchVisibility only when the fragment is the visible one and resumed, whether that
 * comes from a hint change or from onResume and onPause.
 */
package com.example.tangs.ftkj.ui.frg;

/**
 * 支持Fragment懒加载的基类
 *
 */

public abstract class BaseLazyFragment extends BaseFragment {
    protected boolean visible;
    protected boolean lazyLoaded;
    protected boolean initialized;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super returns, getUserVisibleHint gives the new value, so visible mirrors
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            // activated
            visible = true;
            onUserVisible();
        } else {
            visible = false;
            onUserInvisible();
        }
        // A hint can arrive before the fragment is resumed. In that case onResume dispatches the
        // resumed hook later instead.
        if (isResumed()) {
            dispatchVisibility(isVisibleToUser);
        }
    }

    protected void onUserVisible() {
        lazyLoad();
    }

    protected void onUserInvisible() {
        onUserHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchVisibility(false);
        }
    }

    protected abstract void lazyLoad();
    protected void onUserHidden() {
    }

    public void dispatchVisibility(boolean visible) {
        if (visible) {
            onVisibleResumed();
        } else {
            onVisiblePaused();
        }
    }

    protected void onVisibleResumed() {
    }

    protected void onVisiblePaused() {
    }
}
