/*
 * Serializable bean for a WeChat authorization outcome: a numeric result code, the openId and
 * unionId identifiers, and an optional nested UserInfo with nickname and avatar URL. All fields
 * are filled through setters; nothing is checked or derived.
 */
package com.telmeno.core.base.beans.wx;

import java.io.Serializable;

/**
 * 微信授权登录的结果
 */
public class WxLoginResult implements Serializable {

    /**
     * No named constants are defined here; the value reads 0 until whoever fills the result sets
     * it.
     */
    private int resultCode;
    private String openId;
    private String unionId;
    /**
     * Null until setUserInfo is called. The nested class must also be Serializable for this whole
     * object to serialize, which it is.
     */
    private UserInfo userInfo;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 微信用户资料
     */
    public static class UserInfo implements Serializable {
        private String nickName;
        private String iconUrl;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
