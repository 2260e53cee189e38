/*
 * Loads a splash ad through the SplashAD SDK, shows it later in the banner container from the
 * worker params, and passes SDK callbacks on to the shared ad listener. loadAd only fetches and
 * doShow displays, so loadAd must run first; splashAd stays null until it does. The splashLoaded
 * flag, set when the ad loads, decides whether a later SDK error is handled as a show failure or
 * as a load failure that calls loadNext. Bidding results go back to the SDK as win or loss
 * notifications, and getRawAdInfo reads the ad's JSON out of the SDK objects by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class TencentSplashAdWorker extends GdtRewardVideoLoader {
    /**
     * Set the first time onADTick passes its threshold and never reset in this class, so
     * onVideoFinish fires at most once per worker.
     */
    private boolean videoFinished;
    private SplashAD splashAd;
    /**
     * Becomes true in onADLoaded and decides which branch onNoAD takes.
     */
    private boolean splashLoaded;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to getRawAdInfo and passes its exceptions through unchanged.
        return getRawAdInfo();
    }

    public TencentSplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, params, sceneAdId);
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        // Does nothing if loadAd never ran; otherwise sends the SDK a loss notice with the winning
        // price, the fixed argument 1 and the winning source id.
        if (splashAd != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            splashAd.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
    }

    @Override
    protected void loadAd() {
        final SplashADListener splashAdListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADLoaded(long param) {
                // The ECPM and its level are stored before splashLoaded and onAdLoaded, so the
                // price is already set when listeners react to the load.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                splashLoaded=true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADClicked() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Report the video as finished once, when under 900 ms remain
                if (millisUntilFinished <= 900 && adListener != null && !videoFinished) {
                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
            }

            @Override
            public void onADExposure() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADDismissed() {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // These defaults are used when the SDK passes no error object.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadSucceed = false;
                // An error after a successful load counts as a show failure. Before a load it
                // records a tracking request and a load-failure stat, then calls loadNext.
                if(splashLoaded){
                    if(adListener != null){
                        adListener.onAdShowFailed();
                    }
                    showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                }else{
                    sendTrackingRequest("",0,3);
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    loadNext();
                }
            }
        };
        // A null or empty bidId picks the constructor without a bid token. Both branches pass the
        // same listener and the value 5000.
        if (TextUtils.isEmpty(bidId)) {
            splashAd = new SplashAD(context, getPositionId(), splashAdListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashAdListener, 5000, bidId);
        }
        // Fetches without displaying; the ad appears only when doShow reaches showSplash.
        splashAd.fetchAdOnly();

    }
    private void showSplash(Activity activity) {
        boolean canShow = false;
        // Shows only when params, the container and the activity are non-null, the activity is not
        // finishing and the container is attached to a window. Every other case reports a show
        // failure instead.
        if (params != null && params.getBannerContainer() != null && activity != null
        && !activity.isFinishing()) {
            canShow = params.getBannerContainer().isAttachedToWindow();
        }

        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            AdLog.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(adListener != null){
                adListener.onAdShowFailed();
            }
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void fallbackToNextSource() {
        if (splashAd != null) {
            // Sends winPrice to the SDK as a win. It has no effect before loadAd has created
            // splashAd.
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        showSplash(activity);
    }

    // Walks the SDK's internal objects by reflection down to the raw ad JSON
    protected JSONObject getRawAdInfo() throws Throwable {
        // Starts at a field declared on the grandparent of splashAd's runtime class. Each later
        // step reads one named field, the last one from firstObj's superclass, and the result is
        // cast to JSONObject. It needs loadAd to have run, and a null at any step throws from
        // getClass.
        Object splashAdClient = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().
                getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adResponse = ReflectUtil.getFieldValue(splashAdClient,
                splashAdClient.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtil.getFieldValue(adResponse,
                adResponse.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object firstObj = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(firstObj, firstObj.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
