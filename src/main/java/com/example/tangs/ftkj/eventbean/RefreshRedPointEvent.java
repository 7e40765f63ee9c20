package com.example.tangs.ftkj.eventbean;

/**
 * 刷新红点数目
 */
public class RefreshRedPointEvent {
}
