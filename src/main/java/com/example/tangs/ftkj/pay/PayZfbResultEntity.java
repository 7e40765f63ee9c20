/*
 * Pairs a raw payment result object with its order id.
 */
package com.example.tangs.ftkj.pay;

public class PayZfbResultEntity {
    public PayResult payResult;//原始数据
    public String orderid;//订单ID
}
