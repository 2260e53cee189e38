// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdSdk (no registry serves the SDK): gives the
// one ad manager of the process. No network.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
