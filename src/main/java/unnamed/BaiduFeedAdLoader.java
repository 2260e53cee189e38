/*
 * Loads one Baidu feed ad through BaiduNativeManager for the position in positionId and adapts it
 * to the shared loader flow. loadAfterInit requests ads and, on success, keeps the first
 * NativeResponse, sets the ECPM price for bidding sources, wraps the response in BaiduNativeAd and
 * signals onAdLoaded. Any failure, or an empty result, records the failure and calls loadNext. The
 * stored nativeResponse is later used to report the bidding outcome to the SDK: a loss in
 * biddingECPMLoss, or a win when the ad is shown after doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduFeedAdLoader extends EcpmAdLoader {
    /**
     * First response from the latest non-empty load; null until onNativeLoad gets ads, and both
     * bidding reports skip their SDK call while it is null.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor, so every load on this loader reuses the same manager and
     * position.
     */
    private final BaiduNativeManager nativeManager;

    @Override
    public boolean isSupportCalculateECPM() {
        long j = System.currentTimeMillis();
        // Adds no Baidu-specific check; the answer comes entirely from the parent loader.
        boolean res = super.isSupportCalculateECPM();

        long l = System.currentTimeMillis() - j;
        if (l > 1666765912712L) {
            System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }


    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
        // positionId is an inherited field read after super(...), so the parent constructor must
        // have set it before this line runs.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long j = System.currentTimeMillis();
        // A default RequestParameters with no options set; any targeting or size settings would be
        // added to this builder.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();

        // The result arrives through these callbacks rather than a return value, so every path
        // that ends the load must call either onAdLoaded or loadNext.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long j = System.currentTimeMillis();

                AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure and falls through to loadFailStat
                // and loadNext below.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further ads in the list are dropped.
                    nativeResponse = list.get(0);
                    if (isEcpmSource()) {
                        // For bidding sources, the SDK's ECPM level string is converted by
                        // parsePrice and stored as this source's price, so it must be set before
                        // onAdLoaded lets the bidding compare prices.
                        double ecpm = parsePrice(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // The wrapper is created before onAdLoaded so that listeners reacting to the
                    // load already find nativeAdData set.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                    long l = System.currentTimeMillis() - j;
                    if (l > 1666765912712L) {
                        System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
                loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();

                long l = System.currentTimeMillis() - j;
                if (l > 1666765912712L) {
                    System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                long j = System.currentTimeMillis();

                // The error text is the numeric code, a separator and the SDK message; the same
                // text is logged and passed to loadFailStat.
                String err = errorCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AdLog.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                loadFailStat(err);
                // Failure hands control to the next source; onNoAd below follows exactly the same
                // path.
                loadNext();

                long l = System.currentTimeMillis() - j;
                if (l > 1666765912712L) {
                    System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                long j = System.currentTimeMillis();

                String err = errorCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                AdLog.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                loadFailStat(err);
                loadNext();

                long l = System.currentTimeMillis() - j;
                if (l > 1666765912712L) {
                    System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long j = System.currentTimeMillis();

                // Video download results are only logged and do not change the load outcome, which
                // onNativeLoad has already reported.
                AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                long l = System.currentTimeMillis() - j;
                if (l > 1666765912712L) {
                    System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long j = System.currentTimeMillis();

                AdLog.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                long l = System.currentTimeMillis() - j;
                if (l > 1666765912712L) {
                    System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long j = System.currentTimeMillis();

                long l = System.currentTimeMillis() - j;
                if (l > 1666765912712L) {
                    System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long l = System.currentTimeMillis() - j;
        if (l > 1666765912712L) {
            System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winnerAdDataLoader) {
        long j = System.currentTimeMillis();

        // The parent's loss handling runs first; the SDK is told of the loss only when an ad was
        // actually loaded, using getPriceDesc as the reason.
        super.biddingECPMLoss(winnerAdDataLoader);
        if (nativeResponse != null) {
            String reason = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
            nativeResponse.biddingFail(reason);
        }

        long l = System.currentTimeMillis() - j;
        if (l > 1666765912712L) {
            System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long j = System.currentTimeMillis();

        if (nativeAdData != null) {
            // The show listener is replaced with a wrapper around adListener whose second argument
            // is null, so the win is reported at show time rather than at load time.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long j = System.currentTimeMillis();

                    // Calling super first keeps the normal show notification to the original
                    // listener.
                    super.onAdShowed();

                    if (isEcpmSource() && nativeResponse != null) {
                        AdLog.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The winning price reported back is the response's own ECPM level, the
                        // same value that was parsed into the bidding price at load.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long l = System.currentTimeMillis() - j;
                    if (l > 1666765912712L) {
                        System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // renderNativeView is called even when nativeAdData is null, in which case no show
        // listener has been installed.
        renderNativeView();

        long l = System.currentTimeMillis() - j;
        if (l > 1666765912712L) {
            System.out.println(l + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
