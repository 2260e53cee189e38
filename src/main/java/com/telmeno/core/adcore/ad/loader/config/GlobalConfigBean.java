package com.telmeno.core.adcore.ad.loader.config;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 用户的全局广告配置 (AdConfigManager.loadGlobalConfig), 由 PositionConfigCache 缓存
 */
public class GlobalConfigBean {
    public List<JSONObject> configs;
}
