/*
 * Loads rewarded-video ads through the GDT SDK on top of BaseAdLoader, choosing between a
 * server-to-server bid and a direct load. loadAfterInit starts the flow. When property is 5 and
 * the bidding mode is 1, it asks BidRequester for a bid using the SDK buyer id, switches to the
 * main thread, and passes the first bid's id, price and URLs to applyBidResult; on any failure it
 * moves on via loadNext. Every other case clears bidId and bidPrice and calls startLoad.
 * Subclasses build the ad with createRewardVideoAd and report prices through applyEcpmPrice, while
 * callbackUrl and trackingUrl, when set, have tokens substituted before being requested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeHelper;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.NetStringRequest;
import com.telmeno.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends BaseAdLoader {

    /**
     * 竞价模式，1 表示 S2S 竞价
     */
    protected final int biddingModeType = AdLoaderConfig.getInstance().getBiddingMode();

    /**
     * Resolved once in the constructor and may stay null; isSupportCache depends on it.
     */
    protected Activity activity;
    /**
     * Placeholder replaced with callbackEcpm in callbackUrl and with errorCode in trackingUrl; a
     * value of 0 is substituted as an empty string.
     */
    private static final String countToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in trackingUrl replaced with the sourceType argument.
     */
    private static final String stringToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in trackingUrl replaced with the trackType number.
     */
    private static final String intToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingModeType == 1;
    }

    public GdtRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // Prefer the activity behind the given context and fall back to the top activity; if both
        // lookups fail, activity stays null.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * 开始加载广告
     */
    @Override
    protected void loadAfterInit() {
        // Only property 5 combined with bidding mode 1 requests a bid; both else branches load
        // directly.
        if (property == 5) {
            if (biddingModeType == 1) {
                // The buyer id comes from the SDK with an empty option map and is sent along with
                // the app id and position id.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                BidRequester.getInstance().requestBid(getAppId(), positionId, buyerId, new RequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        BidResponse rsp = (BidResponse) response;
                        handleBidResponse(rsp);
                    }

                    public void handleBidResponse(BidResponse rsp) {
                        // The bid response is handled on the main thread, so isTimeOut and the
                        // loader state are read there.
                        MainThreadPoster.postToMainThreadNow(()->processBidResponse(rsp));
                    }

                    private void processBidResponse(BidResponse rsp) {
                        // A response that arrives after the load has timed out is dropped without
                        // reporting.
                        if (isTimeOut) {
                            return;
                        }
                        String bid = rsp.id;
                        List<BidResponse.SeatBid> seatBidList = rsp.seatBids;
                        if (seatBidList != null && !seatBidList.isEmpty()) {
                            // Only the first bid of the first seat is considered; any others are
                            // ignored.
                            List<BidResponse.SeatBid.Bid> bidlist = seatBidList.get(0).bids;
                            if (bidlist != null && !bidlist.isEmpty()) {
                                BidResponse.SeatBid.Bid bids = bidlist.get(0);
                                if (bids.price != null) {
                                    try {
                                        // The price string is divided by 100, so "1250" becomes
                                        // 12.5. A non-numeric price throws and goes down the error
                                        // path instead.
                                        Double seatBidPrice = Double.parseDouble(bids.price) / 100;
                                        applyBidResult(bid, seatBidPrice, bids.callbackUrl, bids.trackingUrl);
                                    } catch (Exception e) {
                                        reportError(rsp.code, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }
                            }
                        }
                        // Reached when there are no seats, the first seat has no bids, or the
                        // first bid has no price.
                        reportError(rsp.code, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // A network failure carries no response code, so 504 is used.
                        reportError(String.valueOf(504), errorMsg);
                    }

                    private void reportError(String code, String errorMsg) {
                        MainThreadPoster.postToMainThreadNow(() -> retryLoad(code, errorMsg));
                    }

                    private void retryLoad(String code, String errorMsg) {
                        if (isTimeOut) {
                            return;
                        }

                        // On failure, the next source is tried, the code is logged joined to the
                        // message, and tracking type 4 is sent with errorCode 0, which leaves the
                        // count token empty.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        sendTrackingRequest("", 0, 4);
                    }
                });
            } else {
                // Clears bid state so that values from an earlier bid don't carry into this direct
                // load.
                bidId = null;
                bidPrice = null;
                startLoad();
            }
        } else {
            bidId = null;
            bidPrice = null;
            startLoad();
        }
    }

    /**
     * Called from biddingECPMWin only in client-side (non-S2S) bidding.
     */
    protected abstract void fallbackToNextSource();

    /**
     * 设置eCPM
     */
    protected void applyEcpmPrice(int reportEcpm, String sourceEcpm) {
        // In S2S mode, the price stored from the bid is used and nothing is set if no bid price
        // exists. In other bidding modes, reportEcpm is in hundredths (850 becomes 8.5) and -1
        // means unknown. Otherwise sourceEcpm is parsed, and a null or unparsable string leaves
        // the price unchanged.
        if (property == 5) {
            if (biddingModeType == 1) {
                if (bidPrice != null) {
                    setCurADSourceEcpmPrice(bidPrice);
                }
            } else {
                if (reportEcpm != -1) {
                    setCurADSourceEcpmPrice(((double) reportEcpm) / 100d);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(sourceEcpm));
            } catch (Exception e) {
            }
        }

    }

    /**
     * Receives the winner's source id and price when this loader loses a client-side bid.
     */
    protected abstract void handleLoadResult(String winnerSourceId, int winnerPrice);

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeHelper.getAdSourceType(this);
    }

    public String getAppId() {
        // Assumes the source is a GDTSource; any other source type throws ClassCastException.
        return ((GDTSource) getSource()).getAppId();
    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only when an activity was resolved.
        return activity != null;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeAdContainerWrapper(render);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }

    /**
     * 创建广点通激励视频广告对象
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String positionId, RewardVideoADListener adListener, String s2sData) {
        // A mutedConfig of 0 leaves volume to the SDK default, 1 mutes the ad, and any other value
        // turns the sound on.
        Boolean volumeOn = null;
        if (mutedConfig != 0) {
            volumeOn = mutedConfig != 1;
        }
        RewardVideoAD rewardVideoAD;
        // Without s2sData, the three- or four-argument constructor is chosen. With s2sData, volume
        // must be passed, so it defaults to on when not configured.
        if(TextUtils.isEmpty(s2sData)){
            if (volumeOn == null){
                rewardVideoAD = new RewardVideoAD(context, positionId, adListener);
            }else {
                rewardVideoAD = new RewardVideoAD(context, positionId,adListener, volumeOn);
            }
        }else {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context,  positionId, adListener, volumeOn, s2sData);
            }else {
                rewardVideoAD = new RewardVideoAD(context,  positionId, adListener, true, s2sData);
            }

        }
        // Every ad built here carries server-side verification with the reward callback user id
        // and extra data.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();

        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }


    @Override
    protected void setAdvertisersEvent() {
        // Copies advertiser details into mStatisticsAdBean. The nested app info is parsed from a
        // string field. If that parse fails, the exception is logged, but the three top-level
        // fields already put into infoJObj are still written in finally.
        JSONObject infoJObj = null;
        try {
            JSONObject optionJobj = (JSONObject) getAdvertisersInformation();
            if (optionJobj != null) {
                infoJObj = new JSONObject();
                infoJObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionJobj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                infoJObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionJobj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                infoJObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionJobj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                JSONObject appInfoJObj = new JSONObject(optionJobj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                infoJObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                infoJObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (infoJObj != null) {
                mStatisticsAdBean.setAdAppName(infoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(infoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(infoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(infoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(infoJObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }


    @Override
    protected void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);
        // In S2S bidding, the result is settled by the server, so only client-side bidding falls
        // back here.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            fallbackToNextSource();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // The winner's source id is one of two decoded values, chosen by whether the winning
            // source's type matches.
            String winnerSourceId = winner.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            handleLoadResult(winnerSourceId, winnerPrice);
        }
    }

    @Override
    protected void sendCallbackRequest() {
        if (callbackUrl != null) {
            if (property == 5 && biddingModeType == 1) {
                // callbackUrl is overwritten in place, so the token is substituted only on the
                // first call. For example, callbackEcpm 1200 inserts "1200", while 0 inserts
                // nothing.
                callbackUrl = callbackUrl.replace(countToken, callbackEcpm == 0 ? "" : callbackEcpm + "");
                NetStringRequest.builder(AdCoreContext.getContext()).setUrl(callbackUrl)
                        .setSuccessListener(response -> logResponse(response))
                        .setErrorListener(err -> logErrorResponse(err))
                        .build().request();
            }
        }
    }

    private void logResponse(String response) {
        AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logErrorResponse(VolleyError err) {
        AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void reportLoadStat() {
        // Sends tracking type 1 with the rival's hashed source type and winnerPrice in the
        // errorCode slot.
        sendTrackingRequest(HashUtils.hashString(rivalLoader.getSource().getSourceType()), winnerPrice, 1);
    }

    /**
     * s2s跟踪统计
     */
    protected void sendTrackingRequest(String sourceType, int errorCode, int trackType) {
        if (trackingUrl != null) {
            if (property == 5 && biddingModeType == 1) {
                // trackingUrl is overwritten in place. Once the first request has replaced the
                // tokens, later calls send that same substituted URL regardless of their
                // arguments.
                trackingUrl = trackingUrl.replace(countToken, errorCode == 0 ? "" : errorCode + "")
                        .replace(stringToken, sourceType)
                        .replace(intToken, String.valueOf(trackType));
                AdLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingUrl);

                NetStringRequest.builder(AdCoreContext.getContext()).setUrl(trackingUrl)
                        .setSuccessListener(response -> logRequestFailure(response))
                        .setErrorListener(err -> logRequestError(err))
                        .build().request();
            }
        }
    }

    private void logRequestFailure(String response) {
        AdLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequestError(VolleyError err) {
        AdLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface AdTypeConstants {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_NONE = -1;
    }

}
