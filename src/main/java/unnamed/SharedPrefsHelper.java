/*
 * Wraps one named SharedPreferences file, opened in private mode by the constructor and shared by
 * every method. Each put and remove runs a fresh Editor and commits synchronously, so the call
 * blocks until the write finishes. Each getter falls back to a fixed default when the key is
 * absent: "" for strings, false for booleans, and 0 for ints, floats and longs. The exception is
 * getBooleanOrDefault, where the caller picks the default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    /**
     * Set once by the constructor and never reassigned. Every method reads and writes this same
     * file.
     */
    private SharedPreferences prefs;

    public SharedPrefsHelper(Context ctx, String pre_name) {
        // MODE_PRIVATE restricts the file to this app. Two helpers built with the same name work
        // on the same file.
        prefs = ctx.getSharedPreferences(pre_name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        long time = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit writes synchronously and returns whether the write succeeded. That result is
            // dropped here, so callers of putString never learn the outcome. remove is the only
            // method that returns it.
            editor.commit();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long time = System.currentTimeMillis();
        try {
            // A missing key and a stored empty string both come back as "". Use contains to tell
            // them apart.
            return prefs.getString(key, "");
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long time = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean remove(String key) {
        long time = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            // Returns commit's success flag. Removing a key that was never stored still commits
            // and can return true.
            return editor.commit();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long time = System.currentTimeMillis();
        try {
            // A missing key reads as false, the same as a stored false. Use getBooleanOrDefault
            // when absence must read as true.
            return prefs.getBoolean(key, false);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long time = System.currentTimeMillis();
        try {
            return prefs.getBoolean(key, defaultValue);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long time = System.currentTimeMillis();
        try {
            // The only way to tell an absent key from one that holds the default value.
            return prefs.contains(key);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long time = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.commit();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long time = System.currentTimeMillis();
        try {
            // Returns 0 when the key is absent. As with every typed getter here, SharedPreferences
            // throws ClassCastException if the key holds a value of another type, for example a
            // String stored through putString.
            return prefs.getInt(key, 0);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long time = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            editor.commit();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long time = System.currentTimeMillis();
        try {
            // Returns 0f for an absent key.
            return prefs.getFloat(key, 0);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long time = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long time = System.currentTimeMillis();
        try {
            // Returns 0L for an absent key.
            return prefs.getLong(key, 0);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
