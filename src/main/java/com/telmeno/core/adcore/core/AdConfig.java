/*
 * Base settings shared by the ad core, with package-private fields that the parameter builder in
 * this package writes and that the getters read back. It also finds the host app's launcher
 * activity on demand.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 广告核心的配置: 由 {@link h.Builder} 填写, AdCoreContext.getConfig() 给出
 */
public class AdConfig {

    /** 日志写入文件 */
    boolean writeLogFile;
    /** 新接口开关 (配置请求走新的地址) */
    boolean featureEnabled;
    /** OpenId 取广告码的开关和配置 */
    boolean openIdEnabled;
    String openIdConfig;

    private Class<? extends Activity> launchActivity;

    public boolean isWriteLogFile() {
        return writeLogFile;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isOpenIdEnabled() {
        return openIdEnabled;
    }

    public String getOpenIdConfig() {
        return openIdConfig;
    }

    /**
     * 宿主应用的启动页: 取包的启动 Intent 指向的 Activity
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLaunchActivity() {
        // The result is remembered only once a class is found and is an Activity; every null
        // outcome (no context yet, no launch intent, class missing or not an Activity) is tried
        // again on the next call.
        if (launchActivity == null) {
            Context context = AdCoreContext.getContext();
            if (context == null) {
                return null;
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null || intent.getComponent() == null) {
                return null;
            }
            try {
                // Loads the class named by the launch intent's component through the caller's
                // class loader.
                Class<?> clazz = Class.forName(intent.getComponent().getClassName());
                if (Activity.class.isAssignableFrom(clazz)) {
                    launchActivity = (Class<? extends Activity>) clazz;
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return launchActivity;
    }
}
