/*
 * Collects the settings for one content request and hands them on to be built. Each setter
 * forwards its value unchanged to a NetRequest.Builder and returns the same instance, so calls can
 * be chained in any order before build(). The only state kept here is a map of extra string
 * params. OkHttpJsonRequest reads that map when it serializes its params, and reads requestConfig
 * in its constructor, so both fields must be filled before that request is made.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.contentsdk.base.network.ContentRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentRequestBuilder{

    /**
     * Public because OkHttpJsonRequest passes it straight to the NetRequest constructor; it is
     * created once per builder and never replaced.
     */
    public final NetRequest.Builder requestConfig;
    /**
     * Stays null until the first addParam call, and OkHttpJsonRequest.buildParams treats null as
     * "no extra params".
     */
    public Map<String,String> params;

    /**
     * Private, so create(Context) is the only way to get an instance.
     */
    private ContentRequestBuilder(Context context) {
        requestConfig = NetRequest.requestBuilder(context);
    }

    public static ContentRequestBuilder create(Context context){
        final long startTime = System.currentTimeMillis();
        ContentRequestBuilder mContentRequestBuilder = new ContentRequestBuilder(context);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mContentRequestBuilder;
    }


    /**
     * The int is passed on as is; its unit and range are up to NetRequest.Builder.
     */
    public ContentRequestBuilder setTimeout(int timeout){
        final long startTime = System.currentTimeMillis();
        requestConfig.setTimeout(timeout);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public ContentRequestBuilder setUrl(String url) {
        final long startTime = System.currentTimeMillis();
        requestConfig.setUrl(url);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * The JSON object goes to the config's setParams, not to the params map below.
     */
    public ContentRequestBuilder setBody(JSONObject jsonObject) {
        final long startTime = System.currentTimeMillis();
        requestConfig.setParams(jsonObject);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * An array body is stored through setArrayParams, separate from the object set by setBody.
     */
    public ContentRequestBuilder setJsonArray(JSONArray array) {
        final long startTime = System.currentTimeMillis();
        requestConfig.setArrayParams(array);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public ContentRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener){
        final long startTime = System.currentTimeMillis();
        requestConfig.setSuccessListener(listener);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public ContentRequestBuilder setErrorListener(Response.ErrorListener listener){
        final long startTime = System.currentTimeMillis();
        requestConfig.setErrorListener(listener);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public ContentRequestBuilder setRetryPolicy(com.android.volley.RetryPolicy policy){
        final long startTime = System.currentTimeMillis();
        requestConfig.setRetryPolicy(policy);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * The int code is only stored in the config; OkHttpJsonRequest.buildRequest always sends a
     * POST whatever is set here.
     */
    public ContentRequestBuilder setMethod(int method){
        final long startTime = System.currentTimeMillis();
        requestConfig.setMethod(method);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * A repeated key overwrites the earlier value, e.g. addParam("a","1") then addParam("a","2")
     * leaves a=2.
     */
    public ContentRequestBuilder addParam(String key,String value){
        final long startTime = System.currentTimeMillis();
        if (params == null){
            params = new HashMap<>();
        }
        params.put(key,value);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;

    }

    /**
     * T is picked by the caller's assignment target; the builder itself, not a copy of its fields,
     * is passed to the ContentRequest constructor.
     */
    public <T> ContentRequest<T> build(){
        final long startTime = System.currentTimeMillis();
        ContentRequest<T> mContentRequest = new ContentRequest<>(this);
        if(System.currentTimeMillis() - startTime > 1666765913606L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mContentRequest;
    }
}
