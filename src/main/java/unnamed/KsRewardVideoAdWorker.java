/*
 * Loads and shows one rewarded-video ad through the ad SDK, serving as the non-bidding path of its
 * parent loader. loadNonBidding hands fetchBidToken to runIfSdkReady; fetchBidToken requests an
 * ad, and the load callback keeps the first ad in mRewardVideoAd or else moves on with loadNext
 * and records a failure. doShow and getAdvertisersInformation both read that stored ad, so they
 * need a successful load first. During a show, the SDK's playback callbacks are translated one by
 * one into adListener events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAdWorker extends KsBiddingRewardLoader {
    /**
     * Holds the first ad from the most recent successful load. It is null until then and is
     * assigned only in onRewardVideoAdLoad, so a later successful load replaces it.
     */
    private KsRewardVideoAd mRewardVideoAd;

    public KsRewardVideoAdWorker(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, config, adPosItem, adListener, params, sceneAdId);
    }

    /**
     * Sends a full reward-video load request with the scene from buildRewardScene. The method
     * returns at once, and the outcome arrives later in one of the listener callbacks below.
     */
    private void fetchBidToken() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildRewardScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On a load error, control passes to the next source through loadNext, and then
                // the failure is recorded as the error code joined to the message.
                KsRewardVideoAdWorker.this.loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                long start = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used. A null list, an empty list or a null first entry
                // all count as a failure: for example, an empty list calls loadNext and
                // loadFailStat, and onAdLoaded is never called.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    mRewardVideoAd = adList.get(0);
                    // With no listener, the ad is still stored and can be shown later, but no
                    // loaded event goes out.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    KsRewardVideoAdWorker.this.loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadNonBidding() {
        long start = System.currentTimeMillis();
        // The request does not start here directly; it runs only when the parent's runIfSdkReady
        // invokes fetchBidToken.
        runIfSdkReady(this::fetchBidToken);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity ctx) {
        long start = System.currentTimeMillis();
        // The show is skipped without any listener call if no ad is loaded, if the SDK reports the
        // ad as no longer enabled, or if no activity is given.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable() && ctx != null) {
            //设置视频激励回调
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Closing the ad page reports onRewardFinish and then onAdClosed, in that
                        // order, whether or not the reward was verified.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The show failure is recorded as the play error code joined to its extra
                    // value, and only after that is onAdShowFailed sent.
                    KsRewardVideoAdWorker.this.showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // A video that plays to its natural end is reported as onVideoFinish. This
                        // is separate from onRewardVerify, which is where the reward is granted.
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long time) {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Skipping to the end maps to onSkippedVideo. The skip time passed in is
                        // not used.
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The ad counts as shown when playback starts, not when showRewardVideoAd
                        // is called, so a play error before the start produces no onAdShowed.
                        adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long start = System.currentTimeMillis();
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Reward verification is the only callback that sends onStimulateSuccess,
                        // so this is where the listener grants the reward.
                        adListener.onStimulateSuccess();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int stepType, int stepStatus) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The video is always shown in portrait, because landscape is turned off.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the default sound setting; 1 mutes the video
            if (mutedConfig != 0){
                // Any nonzero value other than 1 turns sound on. For example, mutedConfig 2 gives
                // setVideoSoundEnable(true), and mutedConfig 1 gives false.
                config.setVideoSoundEnable(mutedConfig != 1);
            }
            //展示广告
            mRewardVideoAd.showRewardVideoAd(ctx, config);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long start = System.currentTimeMillis();
        // The field is looked up on the runtime class of the ad. If that class does not declare a
        // field with the decoded name, NoSuchFieldException is thrown, and it reaches the caller
        // through the throws clause.
        Field field = mRewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The field is not accessible by default, so it must be opened before field.get can read
        // it.
        field.setAccessible(true);
        // The cast assumes the field holds an AdInfo. Any other type causes a ClassCastException
        // that reaches the caller.
        AdInfo adInfo = (AdInfo) field.get(mRewardVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912690L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInfo;
    }
}
