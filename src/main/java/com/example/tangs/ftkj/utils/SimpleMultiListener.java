/*
 * Implements the smart-refresh multi-listener with empty bodies, so subclasses override only the
 * callbacks they need. The library's combined move callbacks, onHeaderMoving and onFooterMoving,
 * are split here into separate pulling and releasing hooks based on isDragging. Those four hooks
 * carry no @Override, so they are this class's own extension points.
 */
package com.example.tangs.ftkj.utils;

import android.support.annotation.NonNull;

/**
 * 刷新监听器的空实现，按需覆写回调
 */
public class SimpleMultiListener implements com.scwang.smart.refresh.layout.listener.OnMultiListener {

    /**
     * This is a hook reached only through onHeaderMoving while the user is dragging. It is not a
     * library callback, so a subclass overrides it here rather than in the listener interface.
     */
    public void onHeaderPulling(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    /**
     * This is reached from onHeaderMoving once dragging stops, while the header animates back or
     * toward its refresh position.
     */
    public void onHeaderReleasing(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    public void onFooterPulling(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    public void onFooterReleasing(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    /**
     * The empty body means a refresh starts with no work done here. A subclass that triggers
     * refreshes must override this to load data.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
            @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {

    }

    @Override
    public void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, int height, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, int height, int extendHeight) {

    }

    @Override
    public void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, int height, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, int height, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, boolean success) {

    }

    @Override
    public void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, boolean success) {

    }

    /**
     * SmartRefreshLayout 2 reports dragging and the release animation through one callback; it is
     * handed to the pulling or releasing method by isDragging.
     */
    @Override
    public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if (isDragging) {
            onHeaderPulling(refreshHeader, percent, offset, headerHeight, maxDragHeight);
        } else {
            onHeaderReleasing(refreshHeader, percent, offset, headerHeight, maxDragHeight);
        }
    }

    /**
     * This is the footer counterpart of onHeaderMoving: isDragging true goes to onFooterPulling
     * and false goes to onFooterReleasing, with every other argument forwarded unchanged.
     */
    @Override
    public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        if (isDragging) {
            onFooterPulling(refreshFooter, percent, offset, footerHeight, maxDragHeight);
        } else {
            onFooterReleasing(refreshFooter, percent, offset, footerHeight, maxDragHeight);
        }
    }
}
