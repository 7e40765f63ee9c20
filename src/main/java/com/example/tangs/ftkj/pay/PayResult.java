package com.example.tangs.ftkj.pay;

/**
 * An Alipay result. This build has no Alipay client, so nothing makes one.
 */
public class PayResult {
}
