package com.syvetor.basis.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.AppPackageUtils;

public class WebViewUtils {

    /**
     * Marks the web view's user agent with the app (package name and version) and lets the pages keep
     * their own and third-party cookies.
     */
    public static void configure(WebView webView) {
        Context context = webView.getContext();
        WebSettings settings = webView.getSettings();
        String appMark = " " + context.getPackageName() + "/" + AppPackageUtils.getVersionName(context, context.getPackageName());
        String userAgent = settings.getUserAgentString();
        if (userAgent == null || !userAgent.endsWith(appMark)) {
            settings.setUserAgentString((userAgent == null ? "" : userAgent) + appMark);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}
