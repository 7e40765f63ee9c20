package com.example.tangs.ftkj.eventbean;

/**
 * 刷新关注事件
 */
public class RefreshAttention {
}
