/*
 * Content platforms named in slot configuration, each mapped to a ContentPlatform string. Several
 * constants share one string, such as the three CSJ entries, so getPlatform cannot tell them
 * apart.
 */
package com.telmeno.core.contentsdk.base.model;

/**
 * 内容位配置里的平台，{@link #getPlatform()} 与 ContentConfig.platform 比较
 */
public enum ContentConfigPlatform {
    XIAOMAN(ContentPlatform.XIAOMAN),
    CSJ_NOVEL(ContentPlatform.CSJ),
    CSJ_VIDEO(ContentPlatform.CSJ),
    KS_VIDEO(ContentPlatform.KUAISHOU),
    KS_SHOP(ContentPlatform.KUAISHOU),
    BAIDU(ContentPlatform.BAIDU),
    CSJ_INFO(ContentPlatform.CSJ);

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
