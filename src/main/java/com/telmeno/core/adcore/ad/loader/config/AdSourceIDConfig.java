package com.telmeno.core.adcore.ad.loader.config;

/**
 * 一个广告平台的接入配置 (AdSourceIdManager 按平台名大写存取)
 */
public class AdSourceIDConfig {
    public String platform;
}
