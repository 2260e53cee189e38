/*
 * Host-supplied WeChat authorization: it receives a context and a callback through which the login
 * outcome is reported.
 */
package com.telmeno.core.adcore.core;

import android.content.Context;

import com.telmeno.core.base.beans.wx.IWxCallback;

/**
 * 宿主提供的微信授权登录: AdCoreContext.callWxLoginAuthorize 交给它
 */
public interface WxLoginHook {

    void authorize(Context context, IWxCallback callback);
}
