package com.telmeno.core.adcore.ad.loader.config;

/**
 * 一个广告平台的接入配置 (AdSourceIdManager 按平台名大写存取)
 */
public class AdSourceIDConfig {
    public String platform;
    /** 该平台给本应用的 id (广点通启动及竞价请求用) */
    public String appId;
}
