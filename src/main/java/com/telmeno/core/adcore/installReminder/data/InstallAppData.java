/*
 * Record of one downloaded app waiting to be installed: the package file path and package name,
 * plus the placement, resource id, source and type of the ad that led to the download. All six
 * fields are strings with plain accessors and no checks, so any of them may be null.
 */
package com.telmeno.core.adcore.installReminder.data;

import java.io.Serializable;

/**
 * 一个已开始下载、等待安装的应用: 安装包路径, 包名, 以及带来这次下载的广告的信息
 */
public class InstallAppData implements Serializable {
    // 广告位
    private String adPlacement;
    // 广告资源位id
    private String adResourceId;
    // 广告来源
    private String adSource;
    // 广告类型
    private String adType;
    // 安装包路径
    private String filePath;
    /**
     * The class is Serializable with no declared serialVersionUID, so adding or renaming fields
     * changes the computed id and older serialized copies will no longer deserialize.
     */
    private String packageName;

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public String getAdResourceId() {
        return adResourceId;
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
