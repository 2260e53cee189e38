/*
 * Three text size choices for the information feed, from smallest to largest.
 */
package com.telmeno.core.contentsdk.base.info;

/**
 * 信息流字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
