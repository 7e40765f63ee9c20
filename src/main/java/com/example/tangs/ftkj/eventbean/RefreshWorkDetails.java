package com.example.tangs.ftkj.eventbean;

/**
 * 刷新作品详情
 */
public class RefreshWorkDetails {
}
