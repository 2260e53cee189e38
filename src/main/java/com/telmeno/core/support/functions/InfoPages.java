/*
 * Opens the settings-page info pages in an outside viewer. It appends a fixed path segment to the
 * web host from the startup parameters and fires an ACTION_VIEW intent. Each public method passes
 * its own page name to openPage, so adding a page takes one constant and a one-line opener.
 */
package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdSdkParams;

/**
 * 设置页打开的说明页面: 反馈, 隐私政策, 用户协议, 权限说明, 第三方 SDK 目录, 个人信息清单.
 * 页面在启动参数的 H5 主机下.
 */
public final class InfoPages {

    /**
     * Path segments appended to the host; changing one changes the URL of that page.
     */
    private static final String PAGE_FEEDBACK = "feedback";
    private static final String PAGE_PRIVACY_POLICY = "privacy-policy";
    private static final String PAGE_USER_AGREEMENT = "user-agreement";
    private static final String PAGE_PERMISSIONS = "permissions";
    private static final String PAGE_SDK_LIST = "sdk-list";
    private static final String PAGE_USER_DATA_LIST = "user-data-list";

    private InfoPages() {
    }

    /** 意见反馈 */
    public static void openFeedback(Activity activity) {
        openPage(activity, PAGE_FEEDBACK);
    }

    /** 隐私政策 */
    public static void openPrivacyPolicy(Activity activity) {
        openPage(activity, PAGE_PRIVACY_POLICY);
    }

    /** 用户协议 */
    public static void openUserAgreement(Activity activity) {
        openPage(activity, PAGE_USER_AGREEMENT);
    }

    /** 权限说明 */
    public static void openPermissions(Activity activity) {
        openPage(activity, PAGE_PERMISSIONS);
    }

    /** 第三方 SDK 目录 */
    public static void openSdkList(Activity activity) {
        openPage(activity, PAGE_SDK_LIST);
    }

    /** 个人信息收集清单 */
    public static void openUserDataList(Activity activity) {
        openPage(activity, PAGE_USER_DATA_LIST);
    }

    /**
     * Does nothing when the activity is null, the startup parameters are missing or the host is
     * empty.
     */
    private static void openPage(Activity activity, String page) {
        AdSdkParams params = AdCoreContext.getParams();
        String host = params == null ? null : params.getWebHost();
        if (activity == null || TextUtils.isEmpty(host)) {
            return;
        }
        // appendPath adds an encoded segment after any path the host already has. For example, a
        // host whose path is /app with page feedback gives /app/feedback.
        Uri uri = Uri.parse(host).buildUpon().appendPath(page).build();
        try {
            // When no app can handle the URI, the ActivityNotFoundException is only logged and the
            // tap has no visible effect.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
