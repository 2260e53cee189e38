package com.telmeno.core.adcore.ad.loader.config;

/**
 * 产品广告位 id 到广告位 id 的对应 (AdConfigManager.loadProdIds 的列表元素); 树中没有代码读取它的字段
 */
public class AdProdID2PosAdIDBean {
}
