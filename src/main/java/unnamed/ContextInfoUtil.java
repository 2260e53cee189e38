package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device state read through a {@link Context} that goes with an error report ({@link UserLoginManager}).
 */
public class ContextInfoUtil {

    public static JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("deviceId", DeviceInfo2.getDeviceId(context));
            info.put("versionName", DeviceInfo2.getVersionName(context));
            info.put("networkConnected", DeviceInfo2.isNetworkConnected(context));
            info.put("networkType", NetworkTypeHelper.getNetworkName(context));
            info.put("screen", DeviceInfo2.getScreenResolution(context));
        } catch (JSONException e) {
            AdLog.error("ContextInfoUtil", e);
        }
        return info;
    }
}
