/*
 * Plain data holder passed to the prejudge request, carrying one public flag.
 */
package com.telmeno.core.deviceActivate;

/**
 * 自然量预判的输入: 服务端对本设备是否自然量渠道的结论
 */
public class PrejudgeNatureBean {

    public boolean isNatureChannel;
}
