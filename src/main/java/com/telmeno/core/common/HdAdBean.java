package com.telmeno.core.common;

import lombok.Data;

/**
 * 互动广告的数据
 */
@Data
public class HdAdBean {
    /** 点击后打开的协议 (launch JSON) */
    private String jumpProtocol;
}
