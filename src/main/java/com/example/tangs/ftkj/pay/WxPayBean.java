/*
 * Maps the make-order response for WeChat pay: data holds the fields PayUtils copies one by one
 * into a PayReq, and ordersn sits beside data at the top level.
 */
package com.example.tangs.ftkj.pay;

import com.example.tangs.ftkj.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Pay/MakeOrder's answer for WeChat pay: the signed request for the WeChat app, and the order
 * number to confirm afterwards.
 */
public class WxPayBean extends BaseBean {

    private DataBean data;
    private String ordersn;

    public DataBean getData() {
        return data;
    }

    public String getOrdersn() {
        return ordersn;
    }

    /**
     * All fields are strings copied straight into PayReq, so a missing key becomes null in the
     * request.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the JSON key is read into packageValue instead.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
