package com.example.tangs.ftkj.eventbean;

/**
 * 刷新消息Tab
 */
public class RefreshTabMsg {
}
