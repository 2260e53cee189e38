/*
 * Holds a server-side bid answer and turns it into a load: applyBidResult stores the bid id, price
 * and URLs, and then startLoad takes the normal non-bidding path. When the position compares
 * prices, the winner records its own price and the runner-up's price in fen. A loser records the
 * winner and its price, and reports tracking. At show time the inherited win notice is routed to
 * sendCallbackRequest.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 服务端竞价 (广点通) 加载器的父类: 保存竞价结果 (竞价 id 即 SDK 加载用的 token, 出价, 回调与跟踪地址),
 * 比价结束后记下胜出价或对手, 展示时发回调, 落败时上报跟踪
 */
public abstract class BaseAdLoader extends AdLoader {

    /** 竞价 id, 加载广告时作为 token 交给 SDK */
    protected String bidId;

    /** 竞价出价 (元) */
    protected Double bidPrice;

    /** 竞胜回调地址与其中填入的价格 (分) */
    protected String callbackUrl;

    protected int callbackEcpm;

    /** 竞价跟踪地址 */
    protected String trackingUrl;

    /** 比价中胜出的对手 */
    protected AdLoader rivalLoader;

    /** 落败时胜出方的价格 (分) */
    protected int winnerPrice;

    /** 胜出时本源的价格 (分) */
    protected int winPrice;

    /** SDK 已加载成功 */
    protected boolean loadSucceed;

    protected BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfig, listener, params, sceneAdId);
    }

    /**
     * 竞价结果到达: 记下竞价 id, 出价和地址, 然后加载广告
     */
    protected void applyBidResult(String bidId, Double price, String callbackUrl, String trackingUrl) {
        // A bid answer that arrives after the load timeout is ignored, because the chain has
        // already moved on.
        if (isTimeOut) {
            return;
        }
        this.bidId = bidId;
        this.bidPrice = price;
        this.callbackUrl = callbackUrl;
        this.trackingUrl = trackingUrl;
        // A null price keeps the previous ecpm.
        if (price != null) {
            setCurADSourceEcpmPrice(price);
        }
        startLoad();
    }

    /**
     * 加载广告 (不竞价, 或已拿到竞价结果)
     */
    protected void startLoad() {
        loadNonBidding();
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);
        // Prices are in fen, so an ecpm of 3.5 gives 350. With no loser, callbackEcpm is 0.
        winPrice = (int) Math.round(getEcpm() * 100);
        callbackEcpm = loser != null ? (int) Math.round(loser.getEcpm() * 100) : 0;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        rivalLoader = winner;
        winnerPrice = winner != null ? (int) Math.round(winner.getEcpm() * 100) : 0;
        super.biddingECPMLoss(winner);
        // Tracking is reported only when there is a winner to report against.
        if (winner != null) {
            reportLoadStat();
        }
    }

    @Override
    protected void sendWinNotice() {
        sendCallbackRequest();
    }

    /**
     * 竞胜回调 (子类实现)
     */
    protected void sendCallbackRequest() {
    }

    /**
     * 落败跟踪上报 (子类实现)
     */
    protected void reportLoadStat() {
    }
}
