/*
 * Holds one download's URL, app name and package name, fixed at construction, plus a mutable
 * lastUpdateTime.
 */
package com.telmeno.core.common;

/**
 * 直客广告的一个下载任务
 */
public class ZhikeDownloadBean {
    /**
     * Final fields keep the identifying data unchanged after creation; only the timestamp can
     * change.
     */
    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    /** 上次刷新通知栏进度的时间 */
    private long lastUpdateTime;

    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
