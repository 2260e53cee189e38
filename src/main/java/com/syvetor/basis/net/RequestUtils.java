/*
 * Joins the host from NetConfig with a service path and function name into request URLs, and gets
 * the common request params from NetConfig, leaving out the device id while privacy consent is
 * missing. buildBody is independent of the rest: it only wraps whatever params it is given under
 * the data key.
 */
package com.syvetor.basis.net;

import android.content.Context;
import android.util.Base64;

import com.syvetor.basis.utils.CipherUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.DeviceInfo2;

/**
 * Builds the URLs and bodies of the app's requests.
 * <p>
 * A body is {@code {"data": params}}: the params as JSON in debug builds, else the Base64 (NO_WRAP) text of
 * {@code CipherUtils.encrypt(params as UTF-8 JSON, 3)}.
 */
public class RequestUtils {

    public static final String KEY_DATA = "data";
    /**
     * Passed as the second argument of CipherUtils.encrypt for every non-debug body.
     */
    static final int BODY_KEY_VERSION = 3;

    public static String getHost(boolean debug) {
        return NetConfig.getHost(debug);
    }

    public static String getUrl(String funName, String servicePath, boolean debug) {
        return getUrlWithHost(getHost(debug), funName, servicePath, debug);
    }

    /**
     * {@code host/servicePath/funName}, with one slash between the parts.
     */
    public static String getUrlWithHost(String host, String funName, String servicePath, boolean debug) {
        StringBuilder url = new StringBuilder(trimEnd(host));
        for (String part : new String[]{servicePath, funName}) {
            if (part != null && !part.isEmpty()) {
                url.append('/').append(trimEnd(trimStart(part)));
            }
        }
        return url.toString();
    }

    public static JSONObject getBaseParams(Context context) {
        return getParams(context, true);
    }

    public static JSONObject getParams(Context context, boolean withToken) {
        // Privacy limit is read on each call, so the device id appears as soon as consent is
        // given.
        return NetConfig.getCommonParams(context, withToken, NetConfig.isPrivacyLimited());
    }

    public static JSONObject buildBody(JSONObject params, boolean debug) {
        JSONObject body = new JSONObject();
        try {
            if (debug) {
                // In debug the params stay a nested JSON object; otherwise data holds a string.
                body.put(KEY_DATA, params);
            } else {
                byte[] encrypted = CipherUtils.encrypt(params.toString().getBytes(StandardCharsets.UTF_8), BODY_KEY_VERSION);
                body.put(KEY_DATA, Base64.encodeToString(encrypted, Base64.NO_WRAP));
            }
        } catch (JSONException e) {
            // On a JSONException the body comes back without the data entry.
            e.printStackTrace();
        }
        return body;
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo2.getDeviceId(context);
    }

    private static String trimStart(String s) {
        int i = 0;
        // Strips every leading '/', e.g. "//api" becomes "api"; an all-slash string becomes empty.
        while (i < s.length() && s.charAt(i) == '/') {
            i++;
        }
        return s.substring(i);
    }

    private static String trimEnd(String s) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == '/') {
            end--;
        }
        return s.substring(0, end);
    }
}
