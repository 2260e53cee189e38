// Stand-in for Shuzilm's device-id SDK (cn.shuzilm.core.Main): no Shuzilm server is reachable, so the
// device is given a random open id, kept in the context's SharedPreferences so it stays the same after
// a restart; getOpenAnmsID answers with it through the listener.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {

    private static final String PREFS_NAME = "shuzilm";
    private static final String KEY_OPEN_ID = "open_anms_id";

    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    public static synchronized void init(Context context, String key) {
        appKey = key;
    }

    public static synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** Answers the device's open id through the listener, on the calling thread. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        String id;
        synchronized (Main.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_OPEN_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_OPEN_ID, id).commit();
            }
        }
        listener.handler(id);
    }
}
