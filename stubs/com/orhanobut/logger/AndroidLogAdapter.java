// Stand-in for the orhanobut Logger library's AndroidLogAdapter: writes to android.util.Log in the
// format its strategy gives.
package com.orhanobut.logger;

import android.util.Log;

public class AndroidLogAdapter {
    private final PrettyFormatStrategy formatStrategy;

    public AndroidLogAdapter(PrettyFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, formatStrategy.tag(tag), message);
    }
}
