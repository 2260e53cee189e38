/*
 * Lombok @Data beans for a list of items. Each item has an id, a sort value, an ad source ID and a
 * Launch, whose LaunchParam holds a package name, a download URL and an app name.
 */
package com.telmeno.core.common;

import java.util.List;

import lombok.Data;

/**
 * 预加载 (预下载) 的广告配置
 */
@Data
public class PreloadConfig {
    private List<PreloadItem> list;

    @Data
    public static class PreloadItem {
        private int id;
        private int sort;
        private String adSourceId;
        private Launch launch;
    }

    @Data
    public static class Launch {
        private int typeId;
        private LaunchParam param;
    }

    @Data
    public static class LaunchParam {
        private String packageName;
        private String downloadUrl;
        private String appName;
    }
}
