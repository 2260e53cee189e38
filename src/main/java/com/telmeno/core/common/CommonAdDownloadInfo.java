/*
 * Lombok @Data generates accessors, equals, hashCode and toString; Serializable lets instances
 * travel in a Bundle or Intent extra.
 */
package com.telmeno.core.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 下载类广告的下载信息
 */
@Data
public class CommonAdDownloadInfo implements Serializable {
    private String downloadUrl;
    private String appName;
    private String packageName;
    /** 下载时显示通知栏进度 */
    private boolean needNotify;
    /** 去应用市场下载 */
    private boolean jumpMarket;
}
