/*
 * Flattens a preload configuration into flat ad records, one for each item whose launch and launch
 * parameters are both present, then orders them by ascending sort value. The static factory reads
 * the config's nested item, launch and parameter objects and fills each record through
 * Lombok-generated setters.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.telmeno.core.common.PreloadConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class PreloadAdInfo {
    private int id;
    private String downloadUrl;
    private String packageName;
    private String appName;
    private String adSourceId;
    private int typeId;
    private int sort;

    /**
     * Returns a new list, which is empty when the config or its item list is null.
     */
    public static List<PreloadAdInfo> fromPreloadConfig(PreloadConfig preloadConfig) {
        List<PreloadAdInfo> infoList = new ArrayList<>();
        if (preloadConfig != null && preloadConfig.getList() != null) {
            List<PreloadConfig.PreloadItem> items = preloadConfig.getList();
            for (int i = 0; i < items.size(); i++ ) {
                PreloadConfig.PreloadItem item = items.get(i);
                PreloadConfig.Launch launch = item.getLaunch();
                // Items lacking a launch or its parameters are dropped whole, never partially
                // filled.
                if (launch != null) {
                    PreloadConfig.LaunchParam param = launch.getParam();
                    if (param != null) {
                        PreloadAdInfo info = new PreloadAdInfo();
                        info.setPackageName(param.getPackageName());
                        info.setDownloadUrl(param.getDownloadUrl());
                        info.setAppName(param.getAppName());
                        info.setSort(item.getSort());
                        info.setAdSourceId(item.getAdSourceId());
                        info.setTypeId(launch.getTypeId());
                        info.setId(item.getId());
                        infoList.add(info);
                    }
                }
            }
        }
        // Collections.sort is stable, so items with equal sort values keep their config order; for
        // example, sorts 3, 1, 3 yield 1, then both 3s in their original order.
        Collections.sort(infoList, (o1, o2) -> o1.getSort() - o2.getSort());
        return infoList;
    }
}
