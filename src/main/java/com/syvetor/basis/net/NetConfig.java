package com.syvetor.basis.net;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.NetUtil;
import com.syvetor.basis.utils.TokenManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import unnamed.AppPackageUtils;
import unnamed.ChannelReader;
import unnamed.DeviceInfo2;

/**
 * The server the app talks to and the parameters every request carries.
 * <p>
 * The hosts come from settings, so that runs and tests can point the app at any server: the system properties
 * {@code basis.net.host} (production), {@code basis.net.host.pre} and {@code basis.net.host.test}. In debug
 * builds the host chosen on the debug settings page ({@link #setHost}) is used instead.
 */
public class NetConfig {

    public static final String PROPERTY_HOST = "basis.net.host";
    public static final String PROPERTY_HOST_PRE = "basis.net.host.pre";
    public static final String PROPERTY_HOST_TEST = "basis.net.host.test";

    public static final String ENVIRONMENT_TEST = "test";
    public static final String ENVIRONMENT_PRE = "pre";
    public static final String ENVIRONMENT_PROD = "prod";

    private static final String KEY_HOST = "net_config_host";
    private static final String KEY_UUID = "net_config_uuid";

    /**
     * The host requests go to: in debug builds the one chosen on the debug settings page, if any, else the
     * production host.
     */
    public static String getHost(boolean debug) {
        if (debug) {
            String chosen = CacheCleaner.getAppPrefs(AppContext.getContext()).getString(KEY_HOST, null);
            if (chosen != null && !chosen.isEmpty()) {
                return chosen;
            }
        }
        return System.getProperty(PROPERTY_HOST, "");
    }

    /**
     * Chooses the host of debug builds (the debug settings page).
     */
    public static void setHost(String host) {
        CacheCleaner store = CacheCleaner.getAppPrefs(AppContext.getContext());
        store.putString(KEY_HOST, host);
        store.commit();
    }

    public static String getBaseUrl(Context context) {
        return getHost(DebugUtils.isDebug());
    }

    public static boolean isTestServer() {
        return isHost(System.getProperty(PROPERTY_HOST_TEST, ""));
    }

    public static boolean isPreServer() {
        return isHost(System.getProperty(PROPERTY_HOST_PRE, ""));
    }

    /**
     * The name of the server environment the host belongs to: test, pre or prod.
     */
    public static String getEnvironment(boolean debug) {
        String host = getHost(debug);
        if (!host.isEmpty() && host.equals(System.getProperty(PROPERTY_HOST_TEST, ""))) {
            return ENVIRONMENT_TEST;
        }
        if (!host.isEmpty() && host.equals(System.getProperty(PROPERTY_HOST_PRE, ""))) {
            return ENVIRONMENT_PRE;
        }
        return ENVIRONMENT_PROD;
    }

    private static boolean isHost(String host) {
        return !host.isEmpty() && host.equals(getHost(DebugUtils.isDebug()));
    }

    /**
     * A random id made on first use and kept for the life of the install.
     */
    public static synchronized String getUuid(Context context) {
        CacheCleaner store = CacheCleaner.getAppPrefs(context);
        String uuid = store.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            store.putString(KEY_UUID, uuid);
            store.commit();
        }
        return uuid;
    }

    /**
     * The parameters every request carries.
     *
     * @param withToken      add the signed-in account's token
     * @param privacyLimited leave out the device identifiers (no consent, or not allowed yet)
     */
    public static JSONObject getCommonParams(Context context, boolean withToken, boolean privacyLimited) {
        JSONObject params = new JSONObject();
        try {
            params.put("packageName", context.getPackageName());
            params.put("versionCode", AppPackageUtils.getVersionCode(context, context.getPackageName()));
            params.put("versionName", AppPackageUtils.getVersionName(context, context.getPackageName()));
            params.put("channel", ChannelReader.getChannel(context));
            params.put("brand", Build.BRAND);
            params.put("model", Build.MODEL);
            params.put("osVersion", Build.VERSION.RELEASE);
            params.put("uuid", getUuid(context));
            params.put("env", getEnvironment(DebugUtils.isDebug()));
            params.put("timestamp", System.currentTimeMillis());
            if (!privacyLimited) {
                params.put("deviceId", DeviceInfo2.getDeviceId(context));
            }
            if (withToken) {
                params.put("token", TokenManager.getToken(context));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    static boolean isPrivacyLimited() {
        return !NetUtil.getInstance().isPrivacyAgreed();
    }
}
