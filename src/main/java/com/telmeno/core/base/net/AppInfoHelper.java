/*
 * Builds request URLs and the common request parameters. The host comes from a system property,
 * and buildUrl joins host, function name and path with single slashes. buildBaseRequestParams
 * collects the product id and SDK version from the scene-ad service when one is found, the app
 * package and version, the Android ID unless the service disables it, and OS and device fields.
 * prepareParams merges those into a caller's object without overwriting the caller's keys.
 */
package com.telmeno.core.base.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.telmeno.core.base.AppContextHolder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 接口地址与公共请求参数
 */
public final class AppInfoHelper {

    /**
     * 服务端地址的设置项(系统属性), 例如 http://127.0.0.1:8080
     */
    public static final String HOST_PROPERTY = "telmeno.host";

    private AppInfoHelper() {
    }

    /**
     * 服务端地址, 取自系统属性 {@link #HOST_PROPERTY}; 未设置时为空串
     */
    public static String getHost() {
        String host = System.getProperty(HOST_PROPERTY);
        // Trimmed so stray whitespace in the property never reaches a URL. An unset property gives
        // "", and buildUrl then yields a bare path such as "/fun/path".
        return host == null ? "" : host.trim();
    }

    /**
     * 用 "/" 连接 主机, 功能名 与 路径, 跳过空的部分
     */
    public static String buildUrl(String host, String funName, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : trimSlash(host, false));
        for (String part : new String[]{funName, path}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            String trimmed = trimSlash(part, true);
            // A part made only of slashes, such as "/", trims to empty and is skipped instead of
            // adding "//".
            if (trimmed.isEmpty()) {
                continue;
            }
            url.append('/').append(trimmed);
        }
        return url.toString();
    }

    /**
     * Returns the text between the leading slash run (when asked) and the trailing one. The end
     * loop stops at start, so an all-slash string yields "".
     */
    private static String trimSlash(String value, boolean leading) {
        int start = 0;
        int end = value.length();
        if (leading) {
            while (start < end && value.charAt(start) == '/') {
                start++;
            }
        }
        while (end > start && value.charAt(end - 1) == '/') {
            end--;
        }
        return value.substring(start, end);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null context gives "" instead of throwing, and a null setting value also maps to "".
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 应用的标识(包名)
     */
    public static String getIdentifier(Context context) {
        // Needs a non-null context; unlike getAndroidId, there is no null guard here.
        return context.getPackageName();
    }

    /**
     * 公共请求参数: 产品, 应用版本, 设备与系统信息
     */
    public static JSONObject buildBaseRequestParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            // The product id and SDK version are added only when ServiceLocator returns a service.
            IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
            if (sceneAdService != null) {
                params.put("prdid", sceneAdService.getPrdId());
                params.put("sdkVersionCode", sceneAdService.getSDKVersionCode());
            }
            if (context != null) {
                params.put("pkg", getIdentifier(context));
                try {
                    // If the package lookup fails, versionName and versionCode are left out and
                    // the rest of the parameters are still built.
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    params.put("versionName", info.versionName);
                    params.put("versionCode", info.versionCode);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The Android ID is sent by default and dropped only when a service exists and
                // reports it disabled; with no service, it is still sent.
                boolean disableAndroidId = sceneAdService != null && sceneAdService.isDisableAndroidId();
                if (!disableAndroidId) {
                    params.put("androidId", getAndroidId(context));
                }
            }
            params.put("platform", "android");
            params.put("sysVersion", Build.VERSION.RELEASE);
            params.put("phoneType", Build.MODEL);
            // Taken at build time, so each call carries a fresh value.
            params.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return params;
    }

    /**
     * 把公共请求参数补进给定的参数中(已有的键不覆盖)
     */
    public static JSONObject prepareParams(JSONObject params) {
        // A null argument gets a new object, so the result is never null. A non-null argument is
        // modified in place and returned.
        JSONObject target = params != null ? params : new JSONObject();
        // The base parameters are rebuilt on every call from the stored application context; if
        // none was set, the context-dependent fields are missing.
        JSONObject base = buildBaseRequestParams(AppContextHolder.getContext());
        Iterator<String> keys = base.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // The caller's keys win: if params already has "platform", its value stays, and
                // only absent keys are copied.
                if (!target.has(key)) {
                    target.put(key, base.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return target;
    }
}
