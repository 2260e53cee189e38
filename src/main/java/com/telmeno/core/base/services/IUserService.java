/*
 * ApplicationDelegate-based service for Wx user info, a loginByAdHead call answered through Volley
 * listeners, Wx and Ali binding checks, saving an Ali user id, and an attribution time.
 */
package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

import unnamed.ApplicationDelegate;

/**
 * 用户账号服务
 */
public interface IUserService extends ApplicationDelegate {

    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void saveAliInfoToAccount(String aliUserId);

    long getUserAttributionTime();
}
