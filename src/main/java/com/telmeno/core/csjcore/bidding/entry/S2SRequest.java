/*
 * Carries an SDK token and a list of ad slot ids for a bidding request.
 */
package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/**
 * 穿山甲服务端竞价的请求体
 */
public class S2SRequest {
    public String sdkToken;
    public List<String> adsLots;
}
