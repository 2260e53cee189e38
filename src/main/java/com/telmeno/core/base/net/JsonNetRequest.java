/*
 * The body is the given object's toString() encoded as UTF-8, so a JSONObject or a JSONArray both
 * work, and a null body sends nothing. When no options are passed, a fresh RequestOptions supplies
 * the defaults. A non-null cacheKey replaces Volley's URL-based key. Charset or JSON failures
 * while parsing become ParseError.
 */
package com.telmeno.core.base.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * 发送JSON请求体的Volley请求, 返回的 {code, data, msg} 中 code 为成功码时交出 data, 否则交出 StarbabaServerError
 */
public class JsonNetRequest extends Request<JSONObject> {

    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Object body;
    private final String cacheKey;
    private final Response.Listener<JSONObject> listener;
    private final int successCode;

    public JsonNetRequest(int method, String url, Object body, String cacheKey,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                          NetRequest.RequestOptions requestOptions) {
        super(method, url, errorListener);
        this.body = body;
        this.cacheKey = cacheKey;
        this.listener = listener;
        NetRequest.RequestOptions options = requestOptions != null ? requestOptions : new NetRequest.RequestOptions();
        this.successCode = options.successCode;
        // A backoff multiplier of 1.0 keeps every retry's timeout equal to the first; with
        // defaults that is DEFAULT_TIMEOUT_MS with DEFAULT_MAX_RETRIES retries.
        setRetryPolicy(new DefaultRetryPolicy(options.timeout, options.retryCount, 1.0F));
    }

    public void applyRetryPolicy(RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getCacheKey() {
        // NetRequest passes the same key it uses for RESPONSE_CACHE, so one request maps to one
        // key in both places.
        return cacheKey != null ? cacheKey : super.getCacheKey();
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when none is declared.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject result = new JSONObject(text);
            // A missing code reads as -1, so it only succeeds if successCode is -1; with the
            // default successCode 0, a body with code 0 succeeds.
            int code = result.optInt("code", -1);
            if (code == successCode) {
                // If data is absent or not an object, the listener receives null.
                JSONObject data = result.optJSONObject("data");
                return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
            }
            StarbabaServerError error = new StarbabaServerError();
            error.setErrorCode(code);
            error.setMessage(result.optString("msg"));
            return Response.error(error);
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * A null listener drops the parsed result silently.
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
