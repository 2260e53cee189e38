/*
 * Adapts a reward-video ad object to the ECPM-aware loader framework. loadAfterInit creates the ad
 * with a listener, configures it and starts loading. The listener turns each SDK callback into a
 * call on adListener, or into failure handling through loadFailStat and loadNext. The
 * rewardVideoAd field is state shared by the listener, biddingECPMLoss and doShow. The bidding
 * flow has three steps: the price is recorded when the video downloads, a win is reported to the
 * SDK when the ad shows, and a loss is reported through biddingECPMLoss with the framework's price
 * description.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Most of the lifecycle comes from EcpmAdLoader. The fields context, positionId, adListener and
 * AD_LOG_TAG are used here but not declared here, so they come from that hierarchy.
 */
public class RewardVideoAdLoader extends EcpmAdLoader {


    /**
     * Holds null until loadAfterInit runs, and each later call replaces it with a new instance.
     * The listener callbacks and biddingECPMLoss check it for null before use; doShow does not.
     */
    private RewardVideoAd rewardVideoAd;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // The answer is taken unchanged from the parent, so this override does not alter which
        // sources take part in ECPM calculation.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public RewardVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String sceneAdId) {
        // Every argument passes straight to the parent, which keeps the state that the load and
        // show methods read later.
        super(context, adSource, positionConfigItem, adListener, adWorkParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reads rewardVideoAd through the outer
        // field. A callback that fires after a later loadAfterInit therefore sees the newer
        // instance.
        rewardVideoAd = new RewardVideoAd(
                context,
                positionId,
                new RewardVideoAd.RewardVideoAdListener() {

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // Each callback that notifies the caller guards against a null adListener.
                        // When it is null, the callback still logs but reports nothing.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (rewardVideoAd != null) {
                            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardVideoAd.getECPMLevel());
                            // The win is reported to the SDK at show time, not at load time. The
                            // ad's own ECPM level is passed back as the winning price.
                            rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onAdClose(float playScale) {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onAdFailed(String message) {
                        long startTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                        // On a failed load, the SDK message is recorded, then loadNext hands
                        // control to the next source. adListener is not notified on this path.
                        loadFailStat(message);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }


                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // Only ECPM sources parse the ECPM level string into a price. This happens
                        // before onAdLoaded below, so the price is already stored when the caller
                        // learns the ad is loaded and may compare prices.
                        if (isEcpmSource()) {
                            double adPrice = parsePrice(rewardVideoAd.getECPMLevel());
                            setCurADSourceEcpmPrice(adPrice);
                        }
                        if (adListener != null) {
                            // Load success is reported here, on video download, and not in the
                            // SDK's onAdLoaded. The caller is therefore told only after the video
                            // download has succeeded.
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // Takes the same fail-and-advance path as onAdFailed. This callback
                        // carries no message, so a fixed text is recorded instead.
                        loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void playCompletion() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            // Completion of playback is passed on as onVideoFinish. It is kept
                            // separate from the reward callbacks, which come through
                            // onRewardVerify.
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        // Only logs; readiness is reported to the caller from
                        // onVideoDownloadSuccess.
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onAdSkip(float playScale) {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            // A skip is passed on as onSkippedVideo. The skip does not change the
                            // reward flow handled in onRewardVerify.
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardVerify);
                        if (adListener != null) {
                            // onRewardFinish is sent whatever rewardVerify holds.
                            // onStimulateSuccess follows only when it is true, so a false value
                            // reports a finished reward with no success. Both are skipped when
                            // adListener is null.
                            adListener.onRewardFinish();
                            if (rewardVerify) {
                                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                adListener.onStimulateSuccess();
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912715L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                    }
                },
                false);
        // The download confirmation policy is set on the new instance before load() starts the
        // request.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // load() only starts the request; the result arrives later through the listener above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader expectAdLoader) {
        long startTime = System.currentTimeMillis();
        // The parent's loss handling runs first. The SDK is then told of the loss with the price
        // description from getPriceDesc.
        super.biddingECPMLoss(expectAdLoader);
        // If loadAfterInit never ran, there is no ad to notify, so only the parent's handling
        // takes effect.
        if (rewardVideoAd != null) {
            String desc = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + desc);
            rewardVideoAd.biddingFail(desc);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns true on every call, so the framework always treats this loader as a video ad.
        return true;
    }

    @Override
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
        // Precondition: loadAfterInit must have run first. rewardVideoAd is dereferenced directly
        // here, and a null field would throw NullPointerException.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


}
