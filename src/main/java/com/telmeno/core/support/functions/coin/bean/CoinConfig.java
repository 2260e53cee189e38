package com.telmeno.core.support.functions.coin.bean;

/**
 * 金币配置 (服务端返回, fastjson 解析)
 */
public class CoinConfig {
}
