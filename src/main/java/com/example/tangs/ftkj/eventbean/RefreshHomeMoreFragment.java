package com.example.tangs.ftkj.eventbean;

/**
 * 刷新更多课程
 */
public class RefreshHomeMoreFragment {
}
