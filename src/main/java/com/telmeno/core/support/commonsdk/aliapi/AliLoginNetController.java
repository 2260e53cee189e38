/*
 * Wraps two server calls for Alipay login under the api/ali function path. A GET fetches the sign
 * string used to start authorization, and a POST binds the authorized Alipay account to the
 * current user. Both calls build their request through the base class's builder. The caller's
 * listeners are passed straight through, so the response and any error arrive at those listeners.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝登录的网络接口: 取授权登录用的签名串, 把授权得到的支付宝账号绑定到当前用户
 */
public class AliLoginNetController extends BaseNetController {

    private static final String FUN_NAME = "api/ali";
    private static final String PATH_LOGIN_SIGN = "loginSign";
    private static final String PATH_BIND_ACCOUNT = "bindAccount";

    public AliLoginNetController(Application application) {
        super(application);
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    /**
     * 获取授权登录的签名串 (服务端返回的是加密后的串)
     */
    public void fetchLoginSign(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends no parameters; the response JSON goes to listener unchanged.
        requestBuilder().setUrl(getUrl(PATH_LOGIN_SIGN)).setMethod(Request.Method.GET)
                .setSuccessListener(listener).setErrorListener(errorListener).build().request();
    }

    /**
     * 把支付宝授权码与支付宝用户id绑定到当前账号
     */
    public void bindAliAccount(String authCode, String aliUserId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // If a put throws JSONException, it is only logged and the request is still sent with
        // whatever fields were already added.
        JSONObject params = new JSONObject();
        try {
            params.put("authCode", authCode);
            params.put("aliUserId", aliUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder().setUrl(getUrl(PATH_BIND_ACCOUNT)).setParams(params).setMethod(Request.Method.POST)
                .setSuccessListener(listener).setErrorListener(errorListener).build().request();
    }
}
