/*
 * Wraps a Baidu express interstitial ad in the shared loader flow. loadAfterInit builds the ad for
 * the configured position, attaches a listener and starts loading. The listener feeds results back
 * into the base class: failures record stats and move on through loadNext, a finished video
 * download sets the eCPM price for bidding sources and reports the ad as loaded, and exposure,
 * click and close are forwarded to adListener. doShow then displays the cached ad, and a lost bid
 * reports a price back to the SDK. The interstitialAd field is shared by all three paths and stays
 * null until loadAfterInit runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Loads and shows a Baidu express interstitial ad.
 */
public class BaiduInterstitialAdWorker extends EcpmAdLoader {
    /**
     * Created in loadAfterInit. doShow and biddingECPMLoss check it for null, so calling them
     * before loading does not throw a NullPointerException.
     */
    private ExpressInterstitialAd interstitialAd;


    public BaiduInterstitialAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        // Built from the base class's application and positionId fields. Each run replaces any
        // earlier instance.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdFailed and onNoAd take the same path. The SDK's code and message are
                // recorded, then loadNext passes control to the next loader, and adListener is
                // never told this worker loaded.
                loadFailStat(code, message);
                loadNext();
            }

            @Override
            public void onNoAd(int code, String message) {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(code, message);
                loadNext();
            }

            @Override
            public void onADExposed() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Uses -100, the same code doShow reports when the ad is not ready.
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // Loading is signalled here rather than in onADLoaded. For bidding sources, the
                // price is parsed from the SDK's ECPM level and stored before
                // adListener.onAdLoaded fires.
                if (isEcpmSource()) {
                    double price = parsePrice(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // With no listener, the price is still set but nothing is notified.
                if (adListener != null) {
                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        interstitialAd.load();
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        // The base class's loss handling runs first. The price description from getPriceDesc is
        // then passed to biddingFail, which is skipped if loading never created the ad.
        super.biddingECPMLoss(loser);
        if(interstitialAd != null) {
            String price = getPriceDesc();
            interstitialAd.biddingFail(price);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // isReady blocks showing before the ad is cached or after a failed load. Both cases fall
        // through to notifyShowFailed.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
