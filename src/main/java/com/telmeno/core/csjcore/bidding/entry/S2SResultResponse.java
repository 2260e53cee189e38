/*
 * Bid result fields: ad material, price, win and loss notice URL lists, status code and
 * description.
 */
package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/**
 * 穿山甲服务端竞价的结果
 */
public class S2SResultResponse {
    /** 竞得广告的素材 */
    public String adm;
    public String price;
    public List<String> winNoticeUrl;
    public List<String> lossNoticeUrl;
    public String statusCode;
    public String desc;
}
