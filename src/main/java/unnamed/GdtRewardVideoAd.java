/*
 * Connects a reward video ad from the bundled SDK to the ad core's listener. loadAd builds an SDK
 * listener, creates the ad through createRewardVideoAd and starts loading, and each SDK callback
 * then becomes an IAdListener event. The adLoaded flag decides whether an SDK error counts as a
 * load failure, which moves on to the next source, or as a show failure. showRequested lets the ad
 * be shown at most once per instance. Bidding results go back to the SDK as win or loss
 * notifications, and fetchAdInfo reads the ad's JSON out of SDK fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.json.JSONObject;

public class GdtRewardVideoAd extends GdtRewardVideoLoader {

    private RewardVideoAD rewardVideoAd;
    /**
     * Set on the first onADLoad and never cleared, so any error after that point is treated as a
     * failure to show rather than to load.
     */
    private boolean adLoaded = false;
    /**
     * Set just before showAD, so isShow reports true at once, before the SDK's own hasShown does,
     * and a second doShow is turned away.
     */
    private boolean showRequested = false;

    public GdtRewardVideoAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfig, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                
                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A repeated onADLoad returns here, so the price is applied and onAdLoaded fires
                // only once.
                if (adLoaded) {
                    return;
                }
                adLoaded = true;
                // The price is stored before loadSucceed and onAdLoaded, so a listener reacting to
                // the load already sees the ad's ECPM.
                applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onVideoCached() {
                
                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onADShow() {

                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {

                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

            }

            @Override
            public void onReward(Map<String, Object> map) {

                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward entry is only logged; onStimulateSuccess fires whatever the map
                // holds.
                Object rewardData = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + rewardData);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }

            }

            @Override
            public void onADClick() {

                AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onVideoComplete() {
                
                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

            }

            @Override
            public void onADClose() {

                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onRewardFinish is always sent before onAdClosed when the ad closes.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onError(AdError adError) {
                AdLog.debug(AD_LOG_TAG, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((adError != null) ? adError.getErrorMsg() : ""));
                // A null error is only logged, and neither the load nor the show is reported as
                // failed.
                if (adError != null) {
                    if (adLoaded) {
                        showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        // Load failure path: record the failed request and its stat, then loadNext
                        // hands over to the next source.
                        sendTrackingRequest("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }

            }
        };

        // The SDK object is stored before loadAD, so the callbacks and the bidding and show
        // methods can reach it. application, positionId and bidId come from the parent loader.
        this.rewardVideoAd = createRewardVideoAd(application, positionId, rewardVideoADListener, bidId);
        this.rewardVideoAd.loadAD();
    }


    @Override
    protected void fallbackToNextSource() {
        // Sends the SDK a win notification at winPrice. Nothing is sent if loadAd never created
        // the ad.
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {

        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        if (rewardVideoAd != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Reports to the SDK that this ad lost to winnerSourceId at winnerPrice, with reason
            // code 1.
            rewardVideoAd.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
    }

    @Override
    public boolean isShow() {
        // True once a show was requested here or the SDK itself says the ad has shown, so the ad
        // counts as used in either case.
        return showRequested || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure in fetchAdInfo reaches the caller as a Throwable.
        return fetchAdInfo();
    }

    @Override
    protected void doShow(Activity activity) {
        // Only the first show request gets through; a later call is logged and ignored.
        if (showRequested) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (null != rewardVideoAd) {
            // An ad the SDK already reports as shown is not shown again, and showRequested stays
            // false in that case.
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;
                rewardVideoAd.showAD();
            } else {
                AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    // Walks the SDK's private fields by reflection down to its internal ad JSON.
    protected JSONObject fetchAdInfo() throws Throwable {

        // Four field reads in a row. The first is declared on the ad's grandparent class, the
        // second on the delegate's own class, and the last two on the superclass of the object
        // just read. If a read returns null, the next getClass call throws a NullPointerException.
        Object delegate = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object model = ReflectUtil.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtil.getFieldValue(model, model.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the last value is not a JSONObject, this cast throws a ClassCastException.
        return ((JSONObject) adInfo);
    }

}
