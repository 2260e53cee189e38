/*
 * Receiver for the WeChat login flow; BaseResp is the WeChat OpenSDK response type, passed through
 * unchanged.
 */
package com.telmeno.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权登录的回调: 授权结果, 用授权结果登录后的账号信息, 以及微信返回的原始应答
 */
public interface IWxCallback {

    void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult);

    void loginCallback(WxUserLoginResult loginResult);

    void onResp(BaseResp baseResp);
}
