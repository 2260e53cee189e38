/*
 * Callback for Alipay login: a result object on success, or an error message on failure.
 */
package com.telmeno.core.base.beans.ali;

/**
 * 支付宝授权登录的回调
 */
public interface IAliCallback {

    void onLoginSuccessful(AliLoginInfo aliLoginInfo);

    void onLoginFailure(String errorMessage);
}
