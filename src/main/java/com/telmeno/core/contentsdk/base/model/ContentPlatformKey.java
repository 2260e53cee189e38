/*
 * Application key values for one content platform, held in public mutable fields with no checks.
 */
package com.telmeno.core.contentsdk.base.model;

/**
 * 内容平台的应用密钥
 */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
