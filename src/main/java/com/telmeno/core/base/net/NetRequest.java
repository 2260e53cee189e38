/*
 * build() copies the Builder's settings into a NetRequest, and request() turns it into a Volley
 * request added to the shared NetRequestQueue. A stringResponse builder yields a StringRequest;
 * otherwise a JsonNetRequest sends the object params, or the array params when there is no object.
 * Every non-null JSON result is stored in a static map keyed by method, URL and body, shared by
 * all instances.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 网络请求: 由 {@link Builder} 配置, 调用 {@link #request()} 放入Volley队列发送
 */
public class NetRequest {

    /**
     * Bounds RESPONSE_CACHE: storing a 65th entry evicts the least recently accessed one.
     */
    private static final int MAX_CACHE_SIZE = 64;

    /** 每个请求最近一次成功返回的结果, 以请求的缓存Key区分 */
    private static final Map<String, JSONObject> RESPONSE_CACHE = Collections.synchronizedMap(
            new LinkedHashMap<String, JSONObject>(16, 0.75F, true) {
                // The constructor's true flag orders entries by access, so dropping the eldest
                // once size exceeds 64 removes the least recently read or written key.
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, JSONObject> eldest) {
                    return size() > MAX_CACHE_SIZE;
                }
            });

    protected final Context context;
    protected String url;
    protected int method;
    protected JSONObject jsonParams;
    protected JSONArray arrayParams;
    protected Response.Listener successListener;
    protected Response.ErrorListener errorListener;
    protected RetryPolicy retryPolicy;
    protected RequestOptions requestOptions;
    protected int successCode;
    protected final boolean stringResponse;
    /**
     * Set on the Volley request only when non-null, which makes NetRequestQueue.cancelAll(tag)
     * able to find it.
     */
    private final Object tag;

    public NetRequest(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.method = builder.method;
        this.jsonParams = builder.jsonParams;
        this.arrayParams = builder.arrayParams;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.retryPolicy = builder.retryPolicy;
        this.requestOptions = builder.requestOptions;
        // requestOptions cannot be null here, because the Builder creates it in a final field
        // initializer.
        this.successCode = builder.requestOptions.successCode;
        this.stringResponse = builder.stringResponse;
        this.tag = builder.tag;
    }

    /**
     * The type is JSONObject because non-string requests deliver the data object parsed by
     * JsonNetRequest.
     */
    public static Builder<JSONObject> requestBuilder(Context context) {
        return new Builder<>(context);
    }

    /**
     * 公共参数(设备与应用信息)的JSON串, gzip为true时压缩后再做Base64
     */
    public String buildParams(boolean gzip) throws JSONException {
        // The parameters come from AppInfoHelper for this context; jsonParams is not included.
        String params = AppInfoHelper.buildBaseRequestParams(context).toString();
        if (!gzip) {
            return params;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the GZIP stream before toByteArray runs; closing writes the
        // gzip trailer, so reading the buffer inside the try would give an incomplete stream.
        try (GZIPOutputStream gzipOut = new GZIPOutputStream(out)) {
            gzipOut.write(params.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Rethrown as JSONException so the method keeps a single checked exception; only the
            // message is carried over.
            throw new JSONException(e.getMessage());
        }
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 请求体的JSON参数
     */
    public JSONObject getJsonParams() {
        // Returns an empty object instead of null when no object parameters were set; the field
        // itself stays null.
        return jsonParams != null ? jsonParams : new JSONObject();
    }

    protected String getCacheKey() {
        // The object takes precedence over the array, as in generateRequest. E.g. a GET
        // (Method.GET is 0) to /a with {"x":1} gives the key 0:/a:{"x":1}, and with no body just
        // 0:/a.
        Object body = jsonParams != null ? jsonParams : arrayParams;
        return method + ":" + url + (body != null ? ":" + body : "");
    }

    /**
     * 读取该请求上一次成功返回的结果
     */
    protected JSONObject readCache() {
        return RESPONSE_CACHE.get(getCacheKey());
    }

    /**
     * 生成放入Volley队列的请求
     *
     * @param cacheKey 当前请求对应的缓存Key
     * @param body     请求体
     */
    @SuppressWarnings("unchecked")
    protected Request<?> generateRequest(final String cacheKey, JSONObject body) {
        Request<?> request;
        // String mode bypasses envelope parsing and the response cache; the raw body goes straight
        // to the listener.
        if (stringResponse) {
            request = new StringRequest(method, url, response -> {
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }, error -> {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            });
            // Set here because JsonNetRequest applies the same options in its own constructor;
            // both use a 1.0 multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(requestOptions.timeout, requestOptions.retryCount, 1.0F));
        } else {
            // The same cacheKey goes to Volley and to RESPONSE_CACHE, so both stay in step.
            JsonNetRequest jsonRequest = new JsonNetRequest(method, url, body != null ? body : arrayParams, cacheKey,
                    response -> {
                        // A success code without a data object yields null, which is not cached
                        // but still reaches the listener.
                        if (response != null) {
                            RESPONSE_CACHE.put(cacheKey, response);
                        }
                        if (successListener != null) {
                            successListener.onResponse(response);
                        }
                    }, error -> {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    }, requestOptions);
            request = jsonRequest;
        }
        // An explicit RetryPolicy from the builder overrides the timeout and retry count set
        // above.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        if (tag != null) {
            request.setTag(tag);
        }
        return request;
    }

    /**
     * 发送请求
     */
    public void request() {
        // The key is computed once so that the cache entry and the key Volley sees match.
        String cacheKey = getCacheKey();
        readCache();
        Request<?> request = generateRequest(cacheKey, jsonParams);
        // The queue singleton is created on first use from this context's application context.
        NetRequestQueue.getInstance(context).addRequest(request);
    }

    /**
     * 超时, 重试次数与成功码
     */
    public static class RequestOptions {
        /**
         * The timeout and retry count default to Volley's DefaultRetryPolicy values. A successCode
         * of 0 means JsonNetRequest treats code 0 as success.
         */
        public int timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        public int retryCount = DefaultRetryPolicy.DEFAULT_MAX_RETRIES;
        public int successCode = 0;
    }

    /**
     * @param <T> 成功回调收到的结果类型
     */
    public static class Builder<T> {
        private final Context context;
        String url;
        /**
         * GET unless setMethod is called.
         */
        int method = Request.Method.GET;
        JSONObject jsonParams;
        JSONArray arrayParams;
        Response.Listener<T> successListener;
        Response.ErrorListener errorListener;
        private RetryPolicy retryPolicy;
        /**
         * Created eagerly so that setTimeout and setRetryCount can write into it and NetRequest
         * can read successCode without a null check.
         */
        private final RequestOptions requestOptions = new RequestOptions();
        /**
         * Set by NetStringRequest.builder; it switches generateRequest to a StringRequest.
         */
        boolean stringResponse;
        Object tag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 请求的参数(JSONObject格式), 同时设置了JSONArray时使用JSONObject
         */
        public Builder<T> setParams(JSONObject params) {
            this.jsonParams = params;
            return this;
        }

        public Builder<T> setArrayParams(JSONArray params) {
            this.arrayParams = params;
            return this;
        }

        public Builder<T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> setSuccessListener(Response.Listener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder<T> setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Takes precedence over setTimeout and setRetryCount when the request is generated.
         */
        public Builder<T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T> setRetryCount(int retryCount) {
            requestOptions.retryCount = retryCount;
            return this;
        }

        public Builder<T> setTimeout(int timeout) {
            requestOptions.timeout = timeout;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
