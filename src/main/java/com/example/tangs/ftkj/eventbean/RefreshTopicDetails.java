package com.example.tangs.ftkj.eventbean;

/**
 * 刷新话题详情
 */
public class RefreshTopicDetails {
}
