package com.example.tangs.ftkj.eventbean;

/**
 * 刷新收藏信息
 */
public class RefreshRecCollectMsg {
}
