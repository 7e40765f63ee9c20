package com.example.tangs.ftkj.eventbean;

/**
 * 刷新课程详情
 */
public class RefreshCourseDetails {
}
