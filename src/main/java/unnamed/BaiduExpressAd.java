/*
 * Loads one Baidu template feed ad, reports its eCPM for bidding, renders it, and adds the
 * rendered view to the caller's banner container on show. The constructor binds a
 * BaiduNativeManager to the position. loadAfterInit starts an async request, and onNativeLoad
 * keeps the first response, prices it, attaches interaction callbacks and starts rendering. Only a
 * successful render reports the ad as loaded. Every failure, whether load, no fill or render,
 * records the failure and calls loadNext(). The shared expressResponse field is set on load and is
 * later read by doShow, the exposure callback and biddingECPMLoss, so showing and bidding results
 * need a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流模板广告
 */
public class BaiduExpressAd extends EcpmAdLoader {
    /**
     * Built once in the constructor and reused by every load request for this position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and overwritten by each later load.
     * doShow, onAdExposed and biddingECPMLoss all check it for null before use.
     */
    private ExpressResponse expressResponse;
    /**
     * Compared with getStyleType() in doShow. A match sizes the ad to three quarters of the screen
     * width instead of the full container width.
     */
    private static final int feedStyleType = 41;

    /**
     * Returns the parent's answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean v = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1666765912714L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * positionId is inherited and is read only after super(...) returns, when the manager is built
     * from it.
     */
    public BaiduExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, params, sceneAdId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Only issues the request and returns. The outcome arrives later through the listener below,
     * which is the only place expressResponse is assigned.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // No request options are set, so the SDK's defaults apply.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load, with the same
                // stat-then-loadNext pair as onNativeFail and onNoAd. The early return keeps
                // expressResponse unchanged.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1666765912713L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any further ones in the list are ignored.
                expressResponse = list.get(0);
                // The price is taken only for eCPM-bidding sources, by parsing the response's ECPM
                // level string. Other sources leave the current price untouched.
                if (isEcpmSource()) {
                    double price = parsePrice(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The listener is attached before render() further down, so the render success or
                // failure from that call reaches these callbacks.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // adListener may be null, so every forward to it is guarded.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long spendTime = endTime - startTime;
                        if (spendTime > 1666765912713L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reports the show and then confirms the bid to the SDK, passing the
                    // response's own ECPM level back as the winning price.
                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (expressResponse != null) {
                            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long endTime = System.currentTimeMillis();
                        long spendTime = endTime - startTime;
                        if (spendTime > 1666765912713L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A render failure after a successful fetch is handled exactly like a load
                    // failure. The message is the code, a separator and then the SDK's reason.
                    @Override
                    public void onAdRenderFail(View view, String reason, int code) {
                        long startTime = System.currentTimeMillis();
                        String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadFailStat(message);
                        loadNext();
                        long endTime = System.currentTimeMillis();
                        long spendTime = endTime - startTime;
                        if (spendTime > 1666765912713L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // onAdLoaded is sent only here, not in onNativeLoad. Callers therefore hear
                    // "loaded" only once the template view has actually rendered.
                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        long spendTime = endTime - startTime;
                        if (spendTime > 1666765912713L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logged. Unlike onAdClick, it is not forwarded to adListener.
                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long spendTime = endTime - startTime;
                        if (spendTime > 1666765912713L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering, which ends in onAdRenderSuccess or onAdRenderFail above.
                expressResponse.render();
                long endTime = System.currentTimeMillis();
                long spendTime = endTime - startTime;
                if (spendTime > 1666765912713L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as onNoAd and onAdRenderFail: it builds a code-plus-message
            // string, records it with loadFailStat, then calls loadNext().
            @Override
            public void onNativeFail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(message);
                loadNext();
                long endTime = System.currentTimeMillis();
                long spendTime = endTime - startTime;
                if (spendTime > 1666765912713L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long startTime = System.currentTimeMillis();
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(message);
                loadNext();
                long endTime = System.currentTimeMillis();
                long spendTime = endTime - startTime;
                if (spendTime > 1666765912713L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video download and landing-page callbacks only log and do not change load state
            // or notify adListener.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long spendTime = endTime - startTime;
                if (spendTime > 1666765912713L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long spendTime = endTime - startTime;
                if (spendTime > 1666765912713L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long spendTime = endTime - startTime;
                if (spendTime > 1666765912713L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1666765912714L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports this loader as a feed ad source.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType v = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1666765912714L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Runs the parent's loss handling first. When a response exists, it then tells the SDK the bid
     * failed, passing getPriceDesc(). If no ad ever loaded, only the parent step runs.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(winnerLoader);
        if (expressResponse != null) {
            String priceDesc = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDesc);
            expressResponse.biddingFail(priceDesc);
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1666765912714L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fails with code -100 when there is no response, when the SDK says it is no longer available,
     * or when either the banner container or the ad view is null. Otherwise it adds the view to
     * the container.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            View expressAdView = expressResponse.getExpressAdView();
            if (params.getBannerContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams lp;
                // Integer arithmetic, multiplying before dividing. For example, a screen width of
                // 1080 gives 1080*3/4 = 810 px, and 1081 gives 3243/4 = 810 as well. Height always
                // wraps the content.
                if (expressResponse.getStyleType() == feedStyleType) {
                    lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The interaction activity is bound before the view is attached to the container.
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(expressAdView, lp);
            } else {
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1666765912714L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
