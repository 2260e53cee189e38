/*
 * Content source types: the Baidu information feed, or unknown.
 */
package com.telmeno.core.contentsdk.base;

/**
 * 内容来源类型
 */
public enum ContentType {
    INFO_BAIDU,
    UNKNOWN
}
