/*
 * Builds and parses two server requests: one fetches a content configuration for a tag, the other
 * fetches platform keys that arrive as an RSA-encrypted payload. Each controller gets a session id
 * when it is created, and that id is stamped on every tracking event it submits and on each config
 * it parses. Requests are built with the inherited content manager and passed to the inherited
 * request method, along with a converter that turns the JSON response into model objects. The
 * static update method runs the key request on the UI thread and hands the result to
 * ContentPlatformKeyStore.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentPlatformKeyStore;
import com.telmeno.core.contentsdk.base.ContentSdkUtils;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.JsonConverter;
import com.telmeno.core.contentsdk.base.RequestParams;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConstants;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContentEventTracker;
import unnamed.RsaDecryptor;
import unnamed.TaskExecutor;

public final class ContentNetworkController
        extends BaseContentNetworkController {
    /**
     * Starts as a new unique id for each instance. Because the parser and error listener read the
     * field when they run, a later setSessionId call also changes events and configs produced
     * after it.
     */
    private String sessionId;
    /**
     * Set by getContentConfig and read later by its parser, only for debug logging. If the method
     * is called twice on one instance before a response arrives, the log shows the newer URL.
     */
    private String requestUrl;

    public ContentNetworkController(Context context) {
        super(context);
        sessionId = RequestParams.createUniqueId();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Creates a throwaway controller on the UI thread, attaches a listener to its key request and
     * starts it. No error listener is added here, so a failed load leaves the key store unchanged.
     */
    public static void update(final Context context) {
        TaskExecutor.runOnUi(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context).getContentKeyConfig().setSuccessListener(new Response.Listener<Map<String, ContentPlatformKey>>() {
                    @Override
                    public void onResponse(Map<String, ContentPlatformKey> response) {
                        updateKeys(response);
                    }

                    private void updateKeys(final Map<String, ContentPlatformKey> keys){
                        // Null means the response or its encrypted field was missing, so the
                        // stored keys are kept. An empty map is not null and is still passed to
                        // the store.
                        if (keys == null) {
                            return;
                        }
                        ContentPlatformKeyStore.getInstance().update(keys);
                    }
                }).startLoad();
            }
        });

    }

    // 错误日志收集
    private Response.ErrorListener makeErrorListener() {
        // Each failed request submits one tracking event tagged with this controller's current
        // session id.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId)
                        .submit();
            }
        };
    }

    /**
     * 请求内容配置
     */
    public ContentRequest<ContentConfig> getContentConfig(final String tag) {
        JSONObject jsonbj = new JSONObject();
        try {
            // A JSONException here is only logged, and the request is still sent with whatever the
            // body holds.
            jsonbj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        } catch (JSONException e) {
            DebugLog.logError(e);
        }
        requestUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentRequest<ContentConfig> request = getContentManager().setUrl(requestUrl)
                .setBody(jsonbj)
                .setErrorListener(makeErrorListener())
                .build();
        // The converter runs on the response JSON, and whatever it returns becomes the request's
        // result, including null on failure.
        request(request, new JsonConverter<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig convert(JSONObject data) {
                return parseConfig(data);
            }

            public ContentConfig parseConfig(JSONObject jsonObject) {
                // Both failure paths submit a tracking event with the session id before returning
                // null, so missing and unparseable configs are still recorded.
                if (jsonObject == null) {
                    ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId).submit();
                    return null;
                }
                String configString = jsonObject.toString();
                // fastjson maps the JSON fields onto ContentConfig by property name, so the object
                // is reserialised to a string first.
                ContentConfig config = JSON.parseObject(configString, ContentConfig.class);

                if (config == null) {
                    ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId).submit();
                    return null;
                }
                if (DebugLog.isEnabled()) {
                    DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configString);
                }
                // The session id is stamped before the success event, so the event's config
                // carries it.
                config.setSessionId(sessionId);

                ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(config).submit();

                return config;
            }
        });

        return request;
    }

    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        // The URL is final so the converter below can capture it for its debug message.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sent as a POST with a single parameter set to ContentConstants.MAX_INT_VALUE.
        ContentRequest<Map<String, ContentPlatformKey>> request = getContentManager().setUrl(url)
                .setMethod(Request.Method.POST)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentConstants.MAX_INT_VALUE)
                .build();
        request(request, new JsonConverter<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> convert(JSONObject data) {
                return parseKeys(data);
            }

            public Map<String, ContentPlatformKey> parseKeys(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return null;
                }
                // A missing or empty payload returns null, unlike a payload that decrypts to bad
                // JSON, which returns an empty map.
                String content = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(content)) {
                    return null;
                }
                // The decrypted text is expected to be a JSON array of key objects.
                String request_key = RsaDecryptor.decrypt(content, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (DebugLog.isEnabled()) {
                    // the decrypted key data holds platform secrets and is not logged
                    DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Entries are keyed by platform concatenated with platformType, for example "x"
                // and "2" give "x2". If a later entry has the same combined key, it replaces the
                // earlier value but keeps the first entry's position in the order.
                Map<String, ContentPlatformKey> keyMap = new LinkedHashMap<String, ContentPlatformKey>();
                JSONArray keys = null;
                try {
                    keys = new JSONArray(request_key);
                } catch (JSONException e) {
                    DebugLog.logError(e);
                }

                // If the decrypted text isn't a JSON array, an empty map is returned rather than
                // null.
                if (keys == null) {
                    return keyMap;
                }
                try {
                    for (int i = 0; i < keys.length(); i++) {
                        JSONObject keyJsonObject = keys.optJSONObject(i);
                        ContentPlatformKey requestKey = new ContentPlatformKey();
                        requestKey.platform = keyJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        requestKey.platformType = keyJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        requestKey.appId = keyJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        requestKey.appKey = keyJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String content1 = keyJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The nested string is itself JSON and supplies the partner, web key and
                        // secure key. Without it, those fields keep their defaults.
                        if (!TextUtils.isEmpty(content1)) {
                            jsonObject = new JSONObject(content1);
                            requestKey.appPartner = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            requestKey.appWebKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            requestKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // If the first secure-key field is empty, a second field is tried as a
                            // fallback.
                            if (TextUtils.isEmpty(requestKey.appSecureKey)) {
                                requestKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one specific platform, the appId read from the outer object is
                            // replaced by a value from the nested object.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestKey.platform)) {
                                requestKey.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // keys are kept per platform and platform type
                        keyMap.put(requestKey.platform+requestKey.platformType, requestKey);
                    }
                } catch (JSONException e) {
                    // A malformed nested string stops the loop, but the entries already added are
                    // still returned.
                    DebugLog.logError(e);
                }
                return keyMap;
            }
        });
        return request;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public Context getContext() {
        // Returns the application context, so callers don't hold on to the context passed to the
        // constructor.
        return mContext.getApplicationContext();
    }

    @Override
    public String getHost() {
        // Looked up on each call, so it follows the current network tag rather than a value fixed
        // when the controller was built.
        return ContentSdkUtils.getCurrentNetTag();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    /**
     * Lets callers share one session id across controllers so their events line up.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
