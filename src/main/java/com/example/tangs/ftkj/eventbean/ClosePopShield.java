package com.example.tangs.ftkj.eventbean;

/**
 * 关闭屏蔽用户确认框
 */
public class ClosePopShield {
}
