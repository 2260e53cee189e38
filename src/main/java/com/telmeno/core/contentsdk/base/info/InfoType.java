/*
 * Kinds of feed entries: ad, information, image, video or unknown.
 */
package com.telmeno.core.contentsdk.base.info;

/**
 * 信息流条目类型
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
