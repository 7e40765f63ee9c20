/*
 * Event carrying a single flag, read through isChange.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 切换列表样式: true shows the list as one column, false as a grid.
 */
public class ChangeListContent {

    private boolean change;

    public boolean isChange() {
        return change;
    }
}
