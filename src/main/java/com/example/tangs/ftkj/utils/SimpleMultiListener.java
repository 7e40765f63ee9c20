package com.example.tangs.ftkj.utils;

import android.support.annotation.NonNull;

/**
 * 刷新监听器的空实现，按需覆写回调
 */
public class SimpleMultiListener implements com.scwang.smartrefresh.layout.d.c {

    /**
     * Every callback is empty, so a subclass overrides only the ones it needs. The others do
     * nothing.
     */
    @Override
    public void a(com.scwang.smartrefresh.layout.a.h refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.h refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.i refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.i refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void a_(@NonNull com.scwang.smartrefresh.layout.a.l refreshLayout) {

    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.l refreshLayout) {

    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.l refreshLayout, @NonNull com.scwang.smartrefresh.layout.b.b_2 oldState,
            @NonNull com.scwang.smartrefresh.layout.b.b_2 newState) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.h refreshHeader, int height, int extendHeight) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.h refreshHeader, int height, int extendHeight) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.i refreshFooter, int height, int extendHeight) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.i refreshFooter, int height, int extendHeight) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.h refreshHeader, boolean success) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.i refreshFooter, boolean success) {

    }
}
