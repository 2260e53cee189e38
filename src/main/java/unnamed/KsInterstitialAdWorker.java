/*
 * Loads an interstitial ad through the KsAdSDK load manager, keeps the first ad returned, and
 * attaches an interaction listener that forwards clicks, shows, closes, skips and play errors to
 * the IAdListener. A failed or empty load calls loadNext and records a failure stat, while a
 * usable result ends with onAdLoaded. doShow depends on a prior successful load: it does nothing
 * when no ad is stored, and otherwise reattaches the listener and applies the mute setting before
 * showing. getAdvertisersInformation also reads the stored ad, pulling its template out by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdWorker extends
        KsBiddingRewardLoader {
    /**
     * Null until onInterstitialAdLoad receives a non-empty list; doShow checks for null before
     * using it.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Kept in a field so doShow can attach the same listener again before each show.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdWorker(final Context ctx,
                                  final AdSource loadParam,
                                  final PositionConfigBean.PositionConfigItem adPositionItem,
                                  final IAdListener adListener, final AdWorkerParams params
            , String sceneId) {
        super(ctx, loadParam, adPositionItem, adListener, params, sceneId);
    }

    @Override
    protected void loadNonBidding() {

        // The request is issued only from inside the runIfSdkReady callback, not directly from
        // loadNonBidding.
        runIfSdkReady(()->{

            // The request parameters come from the inherited buildRewardScene builder.
            KsAdSDK.getLoadManager().loadInterstitialAd(buildRewardScene().build(), new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int code, String message) {
                    AdLog.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // A load error moves on with loadNext, then records the code and message as
                    // the failure reason.
                    loadNext();
                    loadFailStat( code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                }

                @Override
                public void onRequestResult(int adNumber) {
                    AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                    // A null or empty list is handled like onError, so onAdLoaded is never
                    // reported for it.
                    if (list == null || list.size()==0){
                        loadNext();
                        loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // Only the first ad is used; any further ads in the list are ignored.
                    interstitialAd = list.get(0);
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener!=null){
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener!=null){
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener!=null){
                                adListener.onAdClosed();
                            }
                        }

                        // onPageDismiss, onVideoPlayEnd and onVideoPlayStart only log and send
                        // nothing to adListener.
                        @Override
                        public void onPageDismiss() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            // A video play error is recorded as a show failure and then reported
                            // through onAdShowFailed.
                            showFailStat(code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onSkippedAd() {
                            AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener!=null){
                                adListener.onSkippedVideo();
                            }
                        }
                    };
                    // The ad and its listener are both stored before onAdLoaded fires, so a show
                    // started from that callback finds them set.
                    interstitialAd.setAdInteractionListener(interactionListener);
                    if (adListener!=null){
                        adListener.onAdLoaded();
                    }
                }
            });
        });

    }
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true unconditionally, so callers treat this worker as supporting ECPM
        // calculation.
        return true;
    }

    // Reads the SDK's private ad template by reflection to get the first ad info
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only fields declared on the ad's runtime class, not its
        // superclasses. A missing field throws NoSuchFieldException, which escapes through throws
        // Throwable.
        Field fid = interstitialAd.getClass().getDeclaredField(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a non-public field; without it, get throws IllegalAccessException.
        fid.setAccessible(true);
        // Throws ClassCastException if the field holds anything other than an AdTemplate.
        AdTemplate adTemplate = (AdTemplate) fid.get(interstitialAd);
        // A null template or an empty adInfoList gives null instead of an exception.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        } else {
            return null;
        }
    }

    @Override
    protected void doShow(final Activity activity) {
        // Returns silently when nothing is loaded or no activity is given, so no callback fires in
        // that case.
        if (this.interstitialAd == null || activity==null) {
            return;
        }
        // Starts from the builder's default play configuration.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        this.interstitialAd.setAdInteractionListener(this.interactionListener);
        // mutedConfig 0 leaves the default sound setting, 1 calls setVideoSoundEnable(false), and
        // any other nonzero value, such as 2, enables sound.
        if (mutedConfig != 0) {
            videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
        }

        interstitialAd.showInterstitialAd(activity,videoPlayConfig);
    }
}
