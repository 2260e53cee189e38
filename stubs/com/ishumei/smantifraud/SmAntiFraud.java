// Stand-in for Shumei's device-id SDK (com.ishumei.smantifraud.SmAntiFraud, with its SmOption and
// IServerSmidCallback): no Shumei server is reachable, so create gives this device a random id, kept in the
// context's SharedPreferences so it stays the same after a restart; getDeviceId and the registered
// callback answer with it.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {

    private static final String PREFS_NAME = "smantifraud";
    private static final String KEY_DEVICE_ID = "smid";

    private static String deviceId = "";
    private static final List<IServerSmidCallback> pendingCallbacks = new ArrayList<>();

    /** Starts the SDK with its options and gives the device its id. */
    public static void create(Context context, SmOption smOption) {
        List<IServerSmidCallback> waiting;
        String id;
        synchronized (SmAntiFraud.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_DEVICE_ID, id).commit();
            }
            deviceId = id;
            waiting = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (IServerSmidCallback callback : waiting) {
            callback.onSuccess(id);
        }
    }

    /** Answers the device id through the callback: at once if create has run, else when it does. */
    public static void registerServerIdCallback(IServerSmidCallback callback) {
        String id;
        synchronized (SmAntiFraud.class) {
            if (deviceId.isEmpty()) {
                pendingCallbacks.add(callback);
                return;
            }
            id = deviceId;
        }
        callback.onSuccess(id);
    }

    /** The device id, or "" before create. */
    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int errorCode);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect = new HashSet<>();

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect == null ? new HashSet<>() : new HashSet<>(notCollect);
        }
    }
}
