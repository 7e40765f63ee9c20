/*
 * Event holding one mutable flag, set by the sender and read through isChange.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 是否显示切换列表样式的图标
 */
public class ShowChangePic {

    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
