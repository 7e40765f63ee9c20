/*
 * Event whose index the sender fills in through the setter after creating it.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 发布成功: index is the position of the work's type in the type list.
 */
public class PulishSuccessEvent {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
