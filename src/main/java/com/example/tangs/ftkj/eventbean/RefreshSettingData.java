package com.example.tangs.ftkj.eventbean;

/**
 * 刷新个人页面数据(个人设置)
 */
public class RefreshSettingData {
}
