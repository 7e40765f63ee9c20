package com.example.tangs.ftkj.eventbean;

/**
 * 指导师认证关闭的类
 */
public class MentorAuthClose {
}
