package com.example.tangs.ftkj.eventbean;

/**
 * 刷新应助
 */
public class RefreshRecA {
}
