/*
 * Download task that also carries the AdPlanDto it came from, so later steps can report plan-level
 * statistics. The URL, app name and package name are handled by the parent bean.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.common.ZhikeDownloadBean;

/**
 * 一个广告方案的下载任务: 下载信息及带来它的广告方案
 */
public class MustangDownloadBean extends ZhikeDownloadBean {
    private final AdPlanDto adPlanDto;

    public MustangDownloadBean(String downloadUrl, String appName, String packageName, AdPlanDto adPlanDto) {
        super(downloadUrl, appName, packageName);
        this.adPlanDto = adPlanDto;
    }

    public AdPlanDto getAdPlanDto() {
        return adPlanDto;
    }
}
