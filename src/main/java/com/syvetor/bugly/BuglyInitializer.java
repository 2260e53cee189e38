/*
 * Fills a Bugly user strategy with the channel, device id, device model and a combined version
 * string, then starts crash reporting. The version string becomes, for example, 2.1.0(210) for
 * versionName 2.1.0 and versionCode 210.
 */
package com.syvetor.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts Bugly crash reporting. The app id comes from the manifest meta-data Bugly reads itself.
 */
public class BuglyInitializer {

    public static void init(Context context, String channel, String deviceId, String deviceModel,
                            String versionName, String versionCode, boolean debug) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setDeviceID(deviceId);
        strategy.setDeviceModel(deviceModel);
        strategy.setAppVersion(versionName + "(" + versionCode + ")");
        CrashReport.setIsDevelopmentDevice(context, debug);
        CrashReport.initCrashReport(context, strategy);
    }
}
