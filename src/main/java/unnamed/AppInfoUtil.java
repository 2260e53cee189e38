/*
 * Gathers package, version, channel and SDK constants, plus the OS release, device model and
 * manufacturer, into one JSONObject.
 */
package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app and system facts that go with an error report ({@link UserLoginManager}).
 */
public class AppInfoUtil {

    public static JSONObject collect() {
        JSONObject info = new JSONObject();
        try {
            info.put("packageName", AppConstants.packageName);
            info.put("versionCode", AppConstants.versionCode);
            info.put("channel", AppConstants.channelId);
            info.put("sdkVersion", AppConstants.sdkVersion);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
        } catch (JSONException e) {
            // A JSONException is logged and the partly filled object is still returned, so collect
            // never returns null.
            AdLog.error("AppInfoUtil", e);
        }
        return info;
    }
}
