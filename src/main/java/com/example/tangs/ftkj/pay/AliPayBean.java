/*
 * Extends BaseBean with two string fields, data and ordersn, read and written through plain
 * accessors. Unlike the count beans, these getters can return null.
 */
package com.example.tangs.ftkj.pay;

import com.example.tangs.ftkj.bean.BaseBean;

public class AliPayBean extends BaseBean{
    private String data;
    private String ordersn;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }
}
