package com.example.tangs.ftkj.eventbean;

/**
 * 刷新老师回答数目
 */
public class RefreshTeacherAnswenNum {
}
