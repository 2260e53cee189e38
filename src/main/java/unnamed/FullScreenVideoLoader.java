/*
 * Wraps a Baidu FullScreenVideoAd as an eCPM-aware ad loader, turning the SDK's callbacks into
 * calls on the shared adListener and into failure statistics. The ad instance lives in one field
 * that the callbacks, the bidding-loss report and doShow all read, so loadAfterInit must run
 * before doShow. Readiness is reported only once the video download succeeds; at that point an
 * eCPM-priced source also records its price. A failed load or download records a reason and hands
 * control to the next source through loadNext. Each method body sits inside a timing check that
 * prints only when the elapsed time passes a fixed threshold, and it never changes the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class FullScreenVideoLoader extends EcpmAdLoader {

    /**
     * Null until loadAfterInit creates it; the listener callbacks, biddingECPMLoss and doShow all
     * act on this same instance.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Adds no state of its own: every argument goes to EcpmAdLoader, and the ad object is built
     * later in loadAfterInit.
     */
    public FullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Defers entirely to EcpmAdLoader; this override only adds the timing wrapper.
        boolean result = super.isSupportCalculateECPM();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765912710L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The field is assigned before load() is called, so callbacks that fire after loading
        // starts find a non-null ad; the final false is passed to the SDK constructor as given.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // After the listener hears of the show, the win is reported back to the SDK at the
                // ad's own eCPM level, read from the same instance.
                if (fullScreenVideoAd != null) {
                    AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Close, click, completion and skip each forward to the matching adListener method
                // only when a listener is set; a null listener makes them log-only.
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+reason);
                // The failure is recorded against this source before loadNext starts the next one,
                // so the stat is attributed before control moves on.
                loadFailStat(reason);
                loadNext();
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onVideoFinish();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onSkippedVideo();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs: the outer listener is not told the ad is loaded until
                // onVideoDownloadSuccess, when the video itself is available.
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only eCPM-priced sources turn the SDK's eCPM level into a price with parsePrice;
                // it is stored before adListener.onAdLoaded so the price is already in place when
                // the listener reacts.
                if(isEcpmSource()) {
                    double price = parsePrice(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same fallback path as onAdFailed, but the SDK supplies no reason here, so a
                // fixed message is recorded instead.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1666765912710L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        fullScreenVideoAd.load();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1666765912710L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        // Base loss handling runs first; the SDK is then told it lost, with getPriceDesc as the
        // description, and only when an ad was actually created.
        super.biddingECPMLoss(loser);
        if (fullScreenVideoAd != null) {
            String winTitle = getPriceDesc();
            fullScreenVideoAd.biddingFail(winTitle);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1666765912710L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Declares this loader as the full-screen video type for the base loader's classification.
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1666765912710L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Precondition: loadAfterInit must already have run, because fullScreenVideoAd is
        // dereferenced directly here; the activity argument is not handed to the SDK.
        fullScreenVideoAd.show();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1666765912710L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
