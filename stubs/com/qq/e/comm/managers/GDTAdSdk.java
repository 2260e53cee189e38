// Stand-in for GDT's (Tencent Ads) com.qq.e.comm.managers.GDTAdSdk (no registry serves the SDK): gives the
// one ad manager of the process. No network.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static final GDTAdManager AD_MANAGER = new GDTAdManager();

    public static GDTAdManager getGDTAdManger() {
        return AD_MANAGER;
    }

    /** Starts the SDK for the media app id (the stand-in only keeps the id). */
    public static void init(android.content.Context context, String appId) {
        sAppId = appId;
    }

    private static String sAppId;
}
