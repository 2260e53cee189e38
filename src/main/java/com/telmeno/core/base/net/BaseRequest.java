/*
 * Abstract base for requests built from a NetRequest.Builder. The constructor copies the builder's
 * listeners, its JSON object and array parameters, and its tag into final fields. Subclasses
 * supply the target URL and the parameter object to send.
 */
package com.telmeno.core.base.net;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由 {@link NetRequest.Builder} 的配置生成的请求: 保存配置中的监听器, 参数与标记, 由子类决定如何发送
 */
public abstract class BaseRequest {

    protected final Response.Listener<JSONObject> baseSuccessListener;
    protected final Response.ErrorListener baseErrorListener;
    protected final JSONObject params;
    protected final JSONArray jsonArray;
    protected final Object tag;

    @SuppressWarnings("unchecked")
    public BaseRequest(NetRequest.Builder builder) {
        this.baseSuccessListener = builder.successListener;
        this.baseErrorListener = builder.errorListener;
        this.params = builder.jsonParams;
        this.jsonArray = builder.arrayParams;
        this.tag = builder.tag;
    }

    /**
     * The meaning of the session flag and any JSONException are left to the subclass.
     */
    public abstract String buildUrl(boolean session) throws JSONException;

    public abstract JSONObject getParams();
}
