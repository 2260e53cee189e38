/*
 * Builds POST requests that fetch a scene configuration for a given scene id, in two variants that
 * differ only in one extra Log.e call on the response. Each method fills a JSON body from the
 * scene id plus a constant value, resolves the URL from a function name through getUrl, builds the
 * request with getContentManager, and attaches a converter that maps the response into a
 * SceneConfig. Lifecycle handling and destroy defer entirely to the base class.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSdkUtils;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.JsonConverter;
import com.telmeno.core.contentsdk.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        // The host comes from the SDK's default net tag rather than from a per-controller value.
        return ContentSdkUtils.getDefaultNetTag();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    @Override
    public String getFunName() {
        // The name is produced at runtime by StringDecoder.decode.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ContentRequest<SceneConfig> getXiaomanConfig(String sceneId){
        JSONObject body = new JSONObject();
        try {
            // Keys and the fixed second value are decoded at runtime. A JSONException is only
            // logged, so the request is still built with whatever part of the body was filled.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),sceneId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            DebugLog.logError(e);
        }
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The url is captured by the converter below and reused in its debug log.
        String url = getUrl(funName);
        ContentRequest<SceneConfig> request = getContentManager().setBody(body).setUrl(url).setMethod(Request.Method.POST).build();
        // The converter runs later on the response and closes over url and sceneId.
        request(request, new JsonConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject jsonObject) {
                SceneConfig config = new SceneConfig();
                // A null response returns a fresh SceneConfig in which even sceneId is not set.
                if(jsonObject == null){
                    return config;
                }
                if(DebugLog.isEnabled()){
                    DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+url+StringDecoder.decode(new byte[]{}, new byte[]{})+jsonObject.toString());
                }
                // optString returns an empty string for absent keys, so missing fields become
                // empty rather than null.
                config.adId=jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId=jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId is copied from the argument, not from the response, so it matches the
                // one sent in the request.
                config.sceneId = sceneId;
                return config;
            }
        });
        return request;
    }

    /**
     * Follows the same flow as getXiaomanConfig; only the response handling below adds an extra
     * Log.e call.
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(String sceneId){
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),sceneId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            DebugLog.logError(e);
        }
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(funName);
        ContentRequest<SceneConfig> request = getContentManager().setBody(body).setUrl(url).setMethod(Request.Method.POST).build();
        request(request, new JsonConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject jsonObject) {
                SceneConfig config = new SceneConfig();
                if(jsonObject == null){
                    return config;
                }
                if(DebugLog.isEnabled()){
                    DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+url+StringDecoder.decode(new byte[]{}, new byte[]{})+jsonObject.toString());
                }
                // Unlike the debug log above, this runs on every non-null response, whatever
                // DebugLog.isEnabled returns.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+jsonObject.toString());
                config.adId=jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId=jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in the other converter, the scene id comes from the method argument.
                config.sceneId = sceneId;
                return config;
            }
        });
        return request;
    }
}
