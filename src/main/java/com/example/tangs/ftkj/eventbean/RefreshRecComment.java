package com.example.tangs.ftkj.eventbean;

/**
 * 刷新评论信息
 */
public class RefreshRecComment {
}
