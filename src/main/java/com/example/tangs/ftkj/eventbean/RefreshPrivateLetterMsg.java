package com.example.tangs.ftkj.eventbean;

/**
 * 刷新私信列表
 */
public class RefreshPrivateLetterMsg {
}
