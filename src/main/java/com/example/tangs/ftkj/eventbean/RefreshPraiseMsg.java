package com.example.tangs.ftkj.eventbean;

/**
 * 刷新点赞信息
 */
public class RefreshPraiseMsg {
}
