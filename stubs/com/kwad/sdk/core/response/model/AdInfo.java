// Stand-in for Kuaishou's AdInfo (com.kwad.sdk.core.response.model.AdInfo): one ad's data; the app reads the
// advertiser fields of its base info.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
