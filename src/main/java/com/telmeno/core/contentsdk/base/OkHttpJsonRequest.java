/*
 * Sends one content request through OkHttp and reports the result to Volley-style listeners.
 * send() builds a POST whose body is the JSON params and whose single header holds the serialized
 * params merged with the builder's extra params, then enqueues it asynchronously. The reply body
 * is decoded, parsed as JSON and split on its error code: a match with successCode passes the data
 * object to the success listener, and anything else becomes a StarbabaServerError. Every failure
 * path funnels through deliverError, which needs errorListener; cancel() clears both listeners, so
 * callbacks that arrive after it deliver nothing.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.utils.ResponseDecoder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpJsonRequest extends NetRequest {
    /**
     * Kept so buildParams can read the extra params map each time it runs, not only at
     * construction.
     */
    private ContentRequestBuilder builder;

    /**
     * Holds the enqueued call so cancel() can reach it; replaced on each send().
     */
    private Call call;

    public OkHttpJsonRequest(ContentRequestBuilder builder) {
        super(builder.requestConfig);
        this.builder = builder;
    }

    /**
     * The URL comes from the inherited url field; the method is fixed to POST here.
     */
    private Request buildRequest() {
        final long startTime = System.currentTimeMillis();
        Request mRequest = new Request.Builder()
                .url(url)
                .post(buildBody())
                .headers(buildHeaders())
                .build();

        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mRequest;

    }


    private Headers buildHeaders(){
        final long startTime = System.currentTimeMillis();
        String headersStr = null;
        try {
            // Passing false asks the base class for the non-gzip form of the params.
            headersStr = buildParams(false);
        } catch (JSONException e) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),e);
        }
        // A JSON error or an empty result yields a request with no headers at all rather than a
        // failure.
        if (headersStr == null || headersStr.isEmpty()){
            Headers mHeaders = Headers.of();
            if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mHeaders;
        }else{
            // the serialized params are sent in a single header
            Headers mHeaders = new Headers.Builder().add(StringDecoder.decode(new byte[]{}, new byte[]{}), headersStr).build();
            if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mHeaders;
        }
    }

    /**
     * The body is the string form of the inherited JSON params.
     */
    private RequestBody buildBody(){
        final long startTime = System.currentTimeMillis();
        RequestBody mRequestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), getJsonParams().toString());
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mRequestBody;
    }

    /**
     * Example: base params {"a":"1"} and extra params {a=2, b=3} give {"a":"1","b":"3"}. Base
     * values win on duplicate keys. If the base string is not a JSON object, the JSONObject
     * constructor throws and the JSONException reaches the caller.
     */
    @Override
    public String buildParams(boolean gzip) throws JSONException {
        final long startTime = System.currentTimeMillis();
        String originParams = super.buildParams(gzip);
        Map<String, String> params = builder.params;
        // With no base params the extra params are dropped too, not sent on their own.
        if (TextUtils.isEmpty(originParams)){
            if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return originParams;
        }

         if (params != null){
            // extra params only fill in keys the base params do not already have
            JSONObject json = new JSONObject(originParams);
            Set<String> keys = params.keySet();
            for (String key : keys){
                if (!json.has(key)){
                    json.put(key,params.get(key));
                }

            }
            String ret = json.toString();
            if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
         if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return originParams;
    }

    /**
     * Only returns the base class result; the extra params map is not added to the body.
     */
    @Override
    public JSONObject getJsonParams(){
        final long startTime = System.currentTimeMillis();
        JSONObject mJSONObject = super.getJsonParams();
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mJSONObject;
    }

    /**
     * OkHttp runs both callbacks on its own worker thread, so listeners are called off the Android
     * main thread.
     */
    public final void send(){
        final long startTime = System.currentTimeMillis();
        call = HttpClientProvider.getHttpClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final long startTime = System.currentTimeMillis();
                handleError(OkHttpJsonRequest.this,e);
                if(System.currentTimeMillis() - startTime > 1666765913587L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final long startTime = System.currentTimeMillis();
                // A cancelled call whose response still arrives is ignored, so no listener fires
                // after cancel().
                if (call.isCanceled()) {
                    if(System.currentTimeMillis() - startTime > 1666765913587L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                handleResponse(OkHttpJsonRequest.this,response);
                if(System.currentTimeMillis() - startTime > 1666765913587L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static helpers that take the request explicitly; the callbacks go through them instead of
     * calling the private methods directly.
     */
    public static void handleError(OkHttpJsonRequest e, Exception object) {
        final long startTime = System.currentTimeMillis();
        e.deliverError(object);
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleResponse(OkHttpJsonRequest e, Response response) throws IOException {
        final long startTime = System.currentTimeMillis();
        e.parseResponse(response);
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These set the inherited fields read by parseResponse and deliverError; they must be set
     * before send(), and again after cancel(), to receive results.
     */
    public void setSuccessListener(com.android.volley.Response.Listener<JSONObject> listener) {
        final long startTime = System.currentTimeMillis();
        this.successListener = listener;
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener listener) {
        final long startTime = System.currentTimeMillis();
        this.errorListener = listener;
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The call field is cleared only when a live call is cancelled here; the listeners are cleared
     * in every case, which silences any later failure or response.
     */
    public final void cancel(){
        final long startTime = System.currentTimeMillis();
        if (call != null && !call.isCanceled()){
            call.cancel();
            call = null;
        }
        successListener = null;
        this.errorListener = null;
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void parseResponse(Response response) throws IOException {
        final long startTime = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        // A missing body is reported as a NullPointerException through the normal error path, not
        // thrown.
        if (responseBody == null){
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // bytes() reads the whole body into memory and closes it; the raw bytes go through
            // ResponseDecoder before JSON parsing.
            String responseData = ResponseDecoder.decode(responseBody.bytes());
            JSONObject result = new JSONObject(responseData);
            // optInt returns 0 when the field is absent or not numeric, so a reply without a code
            // matches only if successCode is 0.
            int errorCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (errorCode == successCode){
                JSONObject jsonData = result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optJSONObject gives null when the data field is missing, and that null is passed
                // to the listener as is.
                if (successListener != null)successListener.onResponse(jsonData);
            }else{
                // The server's code and message are copied into a StarbabaServerError so the error
                // listener can read them.
                String msg = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StarbabaServerError starbabaServerError = new StarbabaServerError();
                starbabaServerError.setErrorCode(errorCode);
                starbabaServerError.setMessage(msg);
                deliverError(starbabaServerError);
            }
        } catch (JSONException | IOException e) {
            deliverError(e);
        }
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Without an error listener the error is dropped silently.
     */
    private void deliverError(Exception e){
        final long startTime = System.currentTimeMillis();
        if (this.errorListener == null){
            if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Errors go through ContentSdkUtils.toStarbabaError first; if that gives null, the
        // listener is not called.
        VolleyError error = ContentSdkUtils.toStarbabaError(e);
        if (error != null){
            this.errorListener.onErrorResponse(error);
        }
        if(System.currentTimeMillis() - startTime > 1666765913603L) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
