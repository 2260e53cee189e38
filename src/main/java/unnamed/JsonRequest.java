/*
 * Wraps the shared NetRequest machinery for requests whose results are JSON objects. The nested
 * Builder forwards most settings to a NetRequest.Builder and keeps the two JSON listeners itself.
 * When generateRequest builds a JsonNetRequest, its success and error callbacks go through
 * deliverResponse and deliverError, which log the request details and then hand off to the
 * inherited successListener or errorListener. The successListener installed by the constructor
 * first gives the cache listener whatever readCache last stored in cachedResponse, then gives the
 * response listener the fresh result. So readCache must run before a response arrives, or the
 * cache listener receives null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.JsonNetRequest;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON格式的请求
 */
public final class JsonRequest extends NetRequest {

    /**
     * Written only by readCache and read by the success dispatcher; it stays null until readCache
     * runs, and it is not cleared after use, so every later success passes the same object again
     * until readCache runs again.
     */
    private JSONObject cachedResponse;
    /**
     * Receives the fresh network result, always after the cache listener has been called.
     */
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Receives cachedResponse rather than the network result; when this listener is null it is
     * skipped.
     */
    private final Response.Listener<JSONObject> cacheListener;

    /**
     * 初始化一个JsonRequest对象
     *
     * @param builder 使用Builder自定义参数
     */
    protected JsonRequest(Builder builder) {
        // The base builder carries url, method, params, timeout, retry policy and error listener,
        // while the two JSON listeners live only on this Builder and are copied here.
        super(builder.baseBuilder);
        this.responseListener = builder.responseListener;
        this.cacheListener = builder.cacheListener;

        // 先把缓存结果交给缓存监听,再把本次返回结果交给结果监听
        this.successListener = new Response.Listener() {

            // The listener is raw-typed, so the result arrives as Object and is cast;
            // deliverResponse only passes JSONObject values, so the cast holds on that path, but
            // any other value type would throw ClassCastException.
            @Override
            public void onResponse(Object response) {
                // Wall-clock time around the dispatch is measured and printed only when it exceeds
                // the fixed limit; this never changes what the listeners receive.
                long currentTimeMillis = System.currentTimeMillis();
                dispatchResponse((JSONObject) response);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765913158L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cache listener is called before the response listener, and both run
            // synchronously one after the other on the thread delivering the response.
            public void dispatchResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // Runs on every successful response and passes null when readCache has not run or
                // returned null.
                if (cacheListener != null) {
                    cacheListener.onResponse(cachedResponse);
                }
                if (responseListener != null) {
                    responseListener.onResponse(response);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765913158L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Overrides the base read only to remember its result, returning the same object unchanged, so
     * callers see exactly what the success dispatcher later gives to the cache listener.
     */
    @Override
    protected JSONObject readCache() {
        long currentTimeMillis = System.currentTimeMillis();
        cachedResponse = super.readCache();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913158L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedResponse;
    }

    /**
     * 生成Request对象
     *
     * @param cacheKey     当前请求对应的缓存Key
     * @param cacheContent 缓存中的内容
     * @return 生成的Request对象
     */
    @Override
    protected Request<?> generateRequest(final String cacheKey, JSONObject cacheContent) {
        long currentTimeMillis = System.currentTimeMillis();
        // cacheContent is passed straight to JsonNetRequest and is separate from the
        // cachedResponse field; both lambdas capture cacheKey so the delivery logs can name the
        // entry.
        JsonNetRequest request = new JsonNetRequest(method, url, cacheContent,
                cacheKey, response -> deliverResponse(cacheKey, response),
                error -> deliverError(cacheKey, error),
                requestOptions);
        // A non-null inherited retryPolicy wins; otherwise Volley's DefaultRetryPolicy(30000, 0,
        // 1.0F) means a 30000 ms initial timeout, 0 retries, and a backoff multiplier of 1.0 that
        // has no effect, so exactly one attempt is made.
        if (retryPolicy != null) {
            request.applyRetryPolicy(retryPolicy);
        } else {
            request.applyRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        // This verbose block records method, url, parameters and cacheKey before the request is
        // returned; it has no effect on the request.
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Only one parameter form is logged: the JSON object when present, otherwise the array, or
        // an empty string when neither is set.
        if (jsonParams != null) {
            AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonParams.toString());
        } else {
            AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (arrayParams != null ? arrayParams.toString() : ""));
        }

        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913158L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 请求成功后回调函数
     *
     * @param cacheKey 当前请求对应的缓存Key
     * @param response 请求返回的结果
     */
    private void deliverResponse(String cacheKey, JSONObject response) {

        // Called from the JsonNetRequest success lambda; after logging, it forwards the response
        // to successListener, which the constructor set to the cache-then-response dispatcher.
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (arrayParams != null ? arrayParams.toString() : ""));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        // A null response is logged as an empty string and is still forwarded, so the response
        // listener can receive null.
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (successListener != null) successListener.onResponse(response);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913158L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求失败后回调处理
     *
     * @param cacheKey 当前请求对应的缓存Key
     * @param error    返回的失败信息
     */
    private void deliverError(String cacheKey, VolleyError error) {

        // Mirrors deliverResponse for failures, but neither the cache listener nor cachedResponse
        // is involved, so a failed request delivers no cached data through this class.
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (arrayParams != null ? arrayParams.toString() : ""));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        // A null error is logged as an empty message and is still passed on.
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // When no error listener is set, a failure is only logged.
        if (errorListener != null) errorListener.onErrorResponse(error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913158L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON请求封装类
     */
    public static class Builder {
        /**
         * Holds the forwarded settings, so this Builder keeps no copy of url, method, params,
         * timeout or retry policy.
         */
        private final NetRequest.Builder baseBuilder;
        private Response.Listener<JSONObject> responseListener;
        // 缓存的监听
        private Response.Listener<JSONObject> cacheListener;

        /**
         * 初始化实例对象
         *
         * @param context 上下文对象
         */
        public Builder(Context context) {
            // The context is used only to create the base builder.
            baseBuilder = NetRequest.requestBuilder(context);
        }

        /**
         * 设置请求的URL地址
         *
         * @param url 请求的URL地址
         * @return 返回当前对象
         */
        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            baseBuilder.setUrl(url);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求的参数(JSONObject格式),
         * 如果同时设置了JSONObject和JSONArray类型
         * 默认使用JSONObject
         *
         * @param params 请求的参数(JSONObject格式)
         * @return 返回当前对象
         */
        public Builder setParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            // Setting both parameter forms is allowed; within this file, only the logging in
            // generateRequest shows the object form taking precedence.
            baseBuilder.setParams(params);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求的参数(JSONArray格式)
         * 如果同时设置了JSONObject和JSONArray类型
         * 默认使用JSONObject
         *
         * @param params 请求的参数(JSONArray格式)
         * @return 返回当前对象
         */
        public Builder setArrayParams(JSONArray params) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stored on the base builder alongside any JSON object parameters, without clearing
            // them.
            baseBuilder.setArrayParams(params);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置返回JSONObject类型结果的回调监听器
         *
         * @param listener 返回JSONObject类型结果的回调监听器
         * @return 返回当前对象
         */
        public Builder setResponseListener(Response.Listener<JSONObject> listener) {
            long currentTimeMillis = System.currentTimeMillis();
            // Replaces any earlier listener; null is allowed and makes the dispatcher skip the
            // fresh result.
            this.responseListener = listener;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置失败回调监听器
         *
         * @param listener 失败回调监听器
         * @return 返回当前对象
         */
        public Builder setErrorListener(Response.ErrorListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            // Unlike the two success listeners, the error listener is not kept on this Builder.
            baseBuilder.setErrorListener(listener);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求的重试策略
         *
         * @param retryPolicy 请求的重试策略
         * @return 返回当前对象
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            // Accepts only DefaultRetryPolicy; leaving it unset makes generateRequest fall back to
            // a 30000 ms timeout with no retries.
            baseBuilder.setRetryPolicy(retryPolicy);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求的方法类型
         *
         * @param method 请求的方法类型
         * @return 返回当前对象
         */
        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            baseBuilder.setMethod(method);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求的超时时间
         *
         * @param timeout 请求的超时时间
         * @return 返回当前对象
         */
        public Builder setTimeout(int timeout) {
            long currentTimeMillis = System.currentTimeMillis();
            // Forwarded unchanged to the base builder; the fallback timeout in generateRequest is
            // fixed at 30000 ms and does not read this value.
            baseBuilder.setTimeout(timeout);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 缓存的监听
         */
        Builder setCacheListener(Response.Listener<JSONObject> listener) {
            long currentTimeMillis = System.currentTimeMillis();
            // Package-private, so only code in this package can register a cache listener, which
            // then receives cachedResponse on each success.
            this.cacheListener = listener;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 通过Builder对象创建Request实例对象
         *
         * @return 生成的Request对象
         */
        public JsonRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Each call creates a new JsonRequest from the current builder state, so one Builder
            // can produce several requests that share the same listener objects.
            JsonRequest build = new JsonRequest(this);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765913158L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }
    }
}
