package com.telmeno.core.common;

import lombok.Data;

/**
 * 互动广告的数据
 */
@Data
public class HdAdBean {
    /** 点击后打开的协议 (launch JSON) */
    private String jumpProtocol;
    /** 广告标题 */
    private String title;
    /** 广告图片地址 */
    private String imageUrl;
}
