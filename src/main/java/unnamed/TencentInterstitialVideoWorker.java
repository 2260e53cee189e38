/*
 * Adapts a Tencent GDT unified interstitial ad, loaded in full-screen mode, to the ad-core worker
 * flow inherited from GdtRewardVideoLoader. loadAd builds the SDK object and a callback listener,
 * and the callbacks push results back into inherited state: loadNext and loadFailStat on failure,
 * and applyEcpmPrice, loadSucceed and adListener.onAdLoaded on success. Bidding outcomes reach the
 * SDK through fallbackToNextSource as a win notice and handleLoadResult as a loss notice, doShow
 * presents the loaded ad, and destroy releases it. The interstitialAd field is the state every
 * later call reads, so loadAd has to run before show, bidding notices, reflection reads or destroy
 * do anything with the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class TencentInterstitialVideoWorker extends GdtRewardVideoLoader {
    /**
     * Holds the SDK ad built by the latest loadAd. It stays null when no load has run or when
     * loadAd returned early for a missing activity, and doShow, fallbackToNextSource,
     * handleLoadResult, applyVideoOption and destroy check for that null and then skip the SDK
     * call.
     */
    private UnifiedInterstitialAD interstitialAd = null;

    /**
     * Passes every argument unchanged to the parent loader; no SDK object is created here, that
     * waits for loadAd.
     */
    public TencentInterstitialVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem requestInf, IAdListener strategyListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, requestInf, strategyListener, adWorkerParams, sceneAdId);
    }

    /**
     * Returns the JSON read by getAdInfoJson unchanged; a reflection or cast failure there
     * propagates out as the declared Throwable instead of being turned into null.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long thisTime = System.currentTimeMillis();
        JSONObject adInfo = getAdInfoJson();
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adInfo;
        }
        return adInfo;
    }

    /**
     * Starts an asynchronous load whose outcome arrives later through the listener built below,
     * not through a return value. A missing activity is reported as a failed load at once, since
     * the SDK ad below is constructed from that activity.
     */
    @Override
    protected void loadAd() {
        long thisTime = System.currentTimeMillis();
        if (activity == null) {
            // The same message is logged, passed to loadFailStat and, in debug builds, shown in
            // the toast together with sceneAdId, so all three reports agree; loadNext runs before
            // the failure is recorded.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.info(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            // The toast appears only when AdCoreContext.isDebug() is true, so other builds report
            // this failure through the log and loadFailStat alone.
            if (AdCoreContext.isDebug()){
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Callbacks from the SDK for the interstitial itself. Each callback that forwards to
        // adListener null-checks it first, so a worker with no listener still logs and records
        // stats.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            // Clicks are forwarded as onAdClicked; onADLeftApplication below forwards nothing.
            @Override
            public void onADClicked() {
                long thisTime = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADLeftApplication() {
                long thisTime = System.currentTimeMillis();
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long thisTime = System.currentTimeMillis();
                sendTrackingRequest("", 0, 3);
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            // Opening is only logged; showing is reported to adListener from onADExposure instead.
            @Override
            public void onADOpened() {
                long thisTime = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADReceive() {
                long thisTime = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 填充ecpm价格
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // loadSucceed is inherited state, and this is the one place in this class that
                // sets it.
                loadSucceed = true;
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                // Video events are watched by a media listener set on the received ad. Of its
                // callbacks, only onVideoComplete reaches adListener, as onVideoFinish; the rest
                // only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912352L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912352L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        if ((System.currentTimeMillis() - thisTime) > 1666765912352L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null){
                            adListener.onVideoFinish();
                        }
                        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long thisTime = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                });
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onVideoCached() {
                long thisTime = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADExposure() {
                long thisTime = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdShowed();
                }
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADClosed() {
                long thisTime = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onRenderSuccess() {
                long thisTime = System.currentTimeMillis();
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onRenderFail() {
                long thisTime = System.currentTimeMillis();
                if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

                    System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        };

        // With no bidId the plain constructor is used; with one, the bidding constructor gets null
        // as its fourth argument and the bid token last. Both null and "" take the first branch,
        // because TextUtils.isEmpty treats both as empty.
        if (TextUtils.isEmpty(bidId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null ,bidId);
        }
        // Video options are applied after the SDK object exists and before loadFullScreenAD issues
        // the request, so they are set on the ad that is about to load.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

    }

    /**
     * Turns mutedConfig into an SDK VideoOption. Trace: 1 gives muted true for both auto-play and
     * the detail page; 2, or any value other than 0 and 1, gives muted false for both; 0 sets no
     * option at all.
     */
    private void applyVideoOption(){
        long thisTime = System.currentTimeMillis();
        if(interstitialAd != null){
            // 0 leaves the SDK default, 1 mutes
            if (mutedConfig != 0) {
                boolean muted = mutedConfig == 1;
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * 是否支持计算ECPM
     */
    @Override
    public boolean isSupportCalculateECPM(){
        
        // Reports ECPM support unconditionally; the price it refers to comes from getECPM in
        // onADReceive.
        long thisTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return  true;
        }
        return  true;
    }

    /**
     * Sends the SDK a win notification carrying the inherited winPrice; nothing is sent when no
     * SDK ad was built.
     */
    @Override
    protected void fallbackToNextSource() {
        long thisTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Shows the loaded ad full screen on the activity passed in, which may differ from the one
     * used to build it in loadAd; without an SDK ad the call does nothing.
     */
    @Override
    protected void doShow(Activity activity) {

        long thisTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Reports a lost bid to the SDK: the caller's winnerPrice and winnerSourceId are passed with a
     * fixed 1 as the second argument, after a debug log that also names this source's type and
     * positionId.
     */
    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        long thisTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Marks this worker as a video source, matching the REWARD_VIDEO type from getAdSourceType
     * below.
     */
    @Override
    protected boolean isVideo(){
        long thisTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return  true;
        }
        return  true;
    }

    /**
     * The parent is destroyed first and the SDK ad afterwards; interstitialAd is not cleared, so
     * the field still refers to the destroyed SDK ad.
     */
    @Override
    public void destroy() {
        long thisTime = System.currentTimeMillis();
        super.destroy();
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Reports REWARD_VIDEO as the source type even though the SDK ad is an interstitial shown full
     * screen.
     */
    @Override
    protected AdSourceType getAdSourceType(){
        long thisTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return  AdSourceType.REWARD_VIDEO;
        }
        return  AdSourceType.REWARD_VIDEO;
    }

    // Walks the SDK's internal objects by reflection down to the raw ad response
    protected JSONObject getAdInfoJson() throws Throwable {
        long thisTime = System.currentTimeMillis();
        // Each hop reads one named field from the class that declares it: the first from the
        // grandparent of the SDK ad's class, the last from the superclass of the service object,
        // and the others from each object's own class. A null anywhere along the chain makes the
        // next getClass throw NullPointerException, and interstitialAd must already be built, so
        // this works only after loadAd.
        Object adn =  ReflectUtil.getFieldValue(interstitialAd,interstitialAd.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtil.getFieldValue(adn,adn.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adContext = ReflectUtil.getFieldValue(adData,adData.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adService = ReflectUtil.getFieldValue(adContext,adContext.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adResponse = ReflectUtil.getFieldValue(adService,adService.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((System.currentTimeMillis() - thisTime) > 1666765912353L) {

            System.out.println((System.currentTimeMillis() - thisTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (JSONObject) adResponse;
        }
        // The final value is cast to JSONObject; if the field holds anything else, a
        // ClassCastException reaches the caller of getAdvertisersInformation.
        return (JSONObject) adResponse;
    }

}
