package com.example.tangs.ftkj.eventbean;

/**
 * 支付成功事件
 */
public class PaySuccess {
}
