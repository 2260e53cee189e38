/*
 * Serializable bean for the account the server returns after login. It holds the user and Alipay
 * ids, whether WeChat and Alipay are bound, two long time values, and the current IP and city.
 * Every field is a plain settable value that keeps its Java default until set.
 */
package com.telmeno.core.base.beans.wx;

import java.io.Serializable;

/**
 * 服务端返回的登录用户信息
 */
public class WxUserLoginResult implements Serializable {

    private String userId;
    private String aliUserId;
    /**
     * Both bind flags default to false, so a value that is never set reads as not bound.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Kept as a raw long; no unit is fixed here, so writer and reader must agree on one.
     */
    private long currentTimeStamp;
    private long ctime;
    /**
     * May be null, and its format is not checked.
     */
    private String currentIp;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
