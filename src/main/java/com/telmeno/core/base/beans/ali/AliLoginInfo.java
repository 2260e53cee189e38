/*
 * Serializable result of an Alipay authorization, holding only the Alipay user id.
 */
package com.telmeno.core.base.beans.ali;

import java.io.Serializable;

/**
 * 支付宝授权登录的结果
 */
public class AliLoginInfo implements Serializable {

    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
