// Stand-in for Kuaishou's KsAdSDK (com.kwad.sdk.api.KsAdSDK): gives the load manager the app loads its ads with.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static synchronized KsLoadManager getLoadManager() {
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
        return loadManager;
    }
}
