package com.telmeno.core.contentsdk.base;

/**
 * 内容场景里的广告类型，由广告回调带出
 */
public enum ContentAdType {
}
