package com.telmeno.core.adcore.ad.data;

/**
 * 广告预加载配置 (AdConfigManager.loadPreLoad 的结果); 树中没有代码读取它的字段
 */
public class PreLoadBean {
}
