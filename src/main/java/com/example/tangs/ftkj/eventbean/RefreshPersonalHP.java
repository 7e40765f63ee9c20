package com.example.tangs.ftkj.eventbean;

/**
 * 刷新个人主页
 */
public class RefreshPersonalHP {
}
