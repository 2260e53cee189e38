/*
 * Wraps an OkHttpJsonRequest so that a content request can be sent, optionally after making sure a
 * user is logged in, and passes its results on to listeners. The constructor registers this object
 * as the loader's success and error listener, so every reply comes back through onResponse or
 * onErrorResponse. Successful JSON goes to the base listener and, if a parser is set, is converted
 * and handed to the success listener. Errors are converted, delivered to both error listeners and
 * reported as a statistics event. Set the parser and listeners before loading, since the delivery
 * code reads those fields when a reply arrives.
 */
package com.telmeno.core.contentsdk.base.network;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.BaseRequest;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.ContentRequestBuilder;
import com.telmeno.core.contentsdk.base.ContentSdkUtils;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.JsonConverter;
import com.telmeno.core.contentsdk.base.OkHttpJsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContentEventTracker;
import unnamed.TaskExecutor;

public final class ContentRequest<T> extends BaseRequest implements Response.ErrorListener, Response.Listener {

    /**
     * Does the actual sending, cancelling and parameter building; this class only delegates to it.
     */
    private final OkHttpJsonRequest loader;
    private final Response.Listener<JSONObject> defaultListener;
    private final Response.ErrorListener defaultErrorListener;
    private Response.Listener<T> successListener;
    private Response.ErrorListener errorListener;
    private String url;
    private JsonConverter<T, JSONObject> parser;

    public ContentRequest(ContentRequestBuilder builder) {
        super(builder.requestConfig);
        loader = new OkHttpJsonRequest(builder);
        // The base listeners are read once here, so later changes to the BaseRequest fields are
        // not seen by this request.
        defaultListener = baseSuccessListener;
        defaultErrorListener = baseErrorListener;
        loader.setSuccessListener(this);
        loader.setErrorListener(this);

    }

    @Override
    public String buildUrl(boolean session) throws JSONException {
        // The built url is cached so that the error report can include it; it stays null if
        // buildUrl was never called.
        url = loader.buildParams(session);
        return url;
    }

    @Override
    public JSONObject getParams() {
        return loader.getJsonParams();
    }

    /**
     * Logs and returns without sending if the user service cannot be located. With no stored user
     * or an empty user id, it logs in first and loads only if the login succeeds; otherwise it
     * loads at once.
     */
    public final void loginAndLoad() {
        IUserService userService;
        try {
            userService = ServiceLocator.get(IUserService.class);
        } catch (Exception e) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WxUserLoginResult userResult = userService.getWxUserInfo();
        String userId = userResult == null ? null : userResult.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userService.loginByAdHead(new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleLoginResult((WxUserLoginResult) response);
                }

                public void handleLoginResult(WxUserLoginResult result) {
                    startLoad();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed login goes through this class's error path, so listeners and the
                    // statistics report treat it like a failed request.
                    ContentRequest.this.onErrorResponse(error);
                }
            });
        } else {
            startLoad();
        }
    }

    public final void startLoad() {
        loader.send();
    }

    public final void cancelLoad() {
        loader.cancel();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is converted once, so both listeners and the report see the same object.
        final VolleyError error1 = ContentSdkUtils.toContentError(error);
        // The listeners run later on TaskExecutor, default listener first, while the report below
        // is sent on the calling thread and may go out before they run.
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                if (defaultErrorListener != null) {
                    defaultErrorListener.onErrorResponse(error1);
                }
                if (errorListener != null) {
                    errorListener.onErrorResponse(error1);
                }
            }
        });
        // report the failed request with its parameters, tag, message and url
        ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        params == null ? (jsonArray == null ? "" : jsonArray.toString()) : params.toString())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        tag)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        error1.getMessage())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        url)
                .reportToStatistics();

    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the loader always delivers a JSONObject; any other type throws
        // ClassCastException.
        deliverResponse((JSONObject) response);
    }

    public ContentRequest<T> setParser(JsonConverter<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    /**
     * The default listener gets the raw JSON whether or not a parser is set. Without a parser the
     * success listener is never called.
     */
    public void deliverResponse(final JSONObject response) {
        if (defaultListener != null) {
            TaskExecutor.runAsync(new Runnable() {
                @Override
                public void run() {
                    defaultListener.onResponse(response);
                }
            });
        }
        if (parser != null) {
            // Conversion runs synchronously on the caller's thread, even when no success listener
            // is set.
            final T o = parser.convert(response);
            if (successListener != null) {
                TaskExecutor.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        successListener.onResponse(o);
                    }
                });
            }
        }
    }

    public ContentRequest<T> setSuccessListener(Response.Listener<T> listener) {
        this.successListener = listener;
        return this;
    }

    /**
     * Returns ContentRequest<?>, so further chained calls lose the type argument T.
     */
    public ContentRequest<?> setErrorListener(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

}
