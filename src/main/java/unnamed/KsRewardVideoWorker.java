/*
 * Loads one full-screen video ad through the Ks SDK load manager, keeps it, and later plays it in
 * an Activity while turning SDK callbacks into IAdListener events. Loading starts in
 * loadNonBidding, which hands fetchBidToken to runIfSdkReady. The load callback then takes one of
 * two paths: it stores the first ad and reports its price and onAdLoaded, or it moves on through
 * loadNext with a failure stat. The stored fullScreenVideoAd is the shared state, and both doShow
 * and getAdvertisersInformation need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoWorker extends KsBiddingRewardLoader {
    /**
     * Null until the first ad arrives, replaced on each successful load, and read by doShow and
     * getAdvertisersInformation.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public KsRewardVideoWorker(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adPlatConfig, IAdListener adListener, AdWorkerParams adWorkerParams , String remoteEcpm) {
        super(ctx, sdkSupplier, adPlatConfig, adListener, adWorkerParams, remoteEcpm);
    }

    private void fetchBidToken(){
        
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildRewardScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+message);
                
                // The failure is logged first, then loadNext passes the slot on, and only then are
                // the code and message joined into one string for loadFailStat.
                loadNext();
                
                loadFailStat(code+StringDecoder.decode(new byte[]{},new byte[]{})+message);
                
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // Only the first ad is kept, and a null list, an empty list or a null first entry
                // takes the same failure path as onError.
                if(list!=null&&list.size()>0&&list.get(0)!=null){
                    fullScreenVideoAd = list.get(0);
                    
                    // A zero or negative ECPM leaves the price as it was, while a positive one is
                    // divided by 100, so 1500 becomes 15.0.
                    if(fullScreenVideoAd.getECPM()>0){
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM()/100.0);
                    }
                    
                    // onAdLoaded fires only after the ad and its price are stored, so both are in
                    // place when the listener hears of the load.
                    if(adListener!=null){
                        adListener.onAdLoaded();                        
                    }
                    
                }else{
                    
                    loadNext();

                    
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                
            }
        });
    }

    @Override
    protected void loadNonBidding() {
        
        runIfSdkReady(this::fetchBidToken);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void doShow(Activity activity) {
        
        // Each of these checks returns with no listener callback and no stat, so the caller gets
        // no signal that nothing was shown.
        if(fullScreenVideoAd==null||!fullScreenVideoAd.isAdEnable()||activity==null){
            return;
        }
        
        // The listener is installed before showFullScreenVideoAd so that this show's playback
        // events are caught, and each doShow call installs a new one.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                
                if(adListener!=null){
                    adListener.onAdClicked();
                    
                }                
            }

            @Override
            public void onPageDismiss() {
                
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                
                // Every dismissal reports onRewardFinish before onAdClosed, even after
                // onSkippedVideo, because no play-end state is checked here.
                if(adListener!=null){
                    adListener.onRewardFinish();
                    
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                // The code and extra are joined into one string for showFailStat before the
                // listener hears onAdShowFailed.
                showFailStat(code+StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                if(adListener!=null){
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                
                if(adListener!=null){
                    adListener.onVideoFinish();
                    
                }
            }

            @Override
            public void onVideoPlayStart() {
                
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                
                if(adListener!=null){
                    // The show is reported when playback starts, not when showFullScreenVideoAd is
                    // called.
                    adListener.onAdShowed();
                    
                }
            }

            @Override
            public void onSkippedVideo() {
                
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                
                if(adListener!=null){
                    adListener.onSkippedVideo();
                    
                }
            }
        });

        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        
        // mutedConfig: 0 keeps the SDK default, 1 mutes the video
        if(mutedConfig !=0){
            // Any non-zero value other than 1 turns sound on, so 2 enables it and 1 disables it.
            playConfig.setVideoSoundEnable(!(mutedConfig == 1));
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity,playConfig);
    }

    
    // Reads the loaded ad's private AdInfo field via reflection
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // This needs a prior successful load, since getClass throws while fullScreenVideoAd is
        // null. A missing field, an access failure or a failed cast also reaches the caller
        // through throws Throwable.
        Class<?> clazz = fullScreenVideoAd.getClass();
        Field adInfoField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        adInfoField.setAccessible(true);
        return (com.kwad.sdk.core.response.model.AdInfo)adInfoField.get(fullScreenVideoAd);
    }
}
