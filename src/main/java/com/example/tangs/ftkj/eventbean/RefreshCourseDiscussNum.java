package com.example.tangs.ftkj.eventbean;

/**
 * 更新课程讨论数目
 */
public class RefreshCourseDiscussNum {
}
