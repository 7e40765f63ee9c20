package com.example.tangs.ftkj.eventbean;

/**
 * 学员认证关闭
 */
public class StudentAuthClose {
}
