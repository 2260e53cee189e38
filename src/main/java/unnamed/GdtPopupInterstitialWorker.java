/*
 * Loads and shows one interstitial ad from the com.qq.e SDK as a GdtRewardVideoLoader subclass.
 * loadAd needs an activity: without one it reports failure and moves to the next source. With one
 * it builds a listener that maps SDK events onto the shared IAdListener, creates the ad with or
 * without a bid id, applies the mute setting and starts loading. Once onADReceive has stored the
 * price and set loadSucceed, doShow can show the ad, and win and loss reports and destroy go to
 * the same stored ad object. Each method times itself and prints the time only past a fixed
 * threshold.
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtPopupInterstitialWorker extends GdtRewardVideoLoader {
    /**
     * Null until loadAd runs with an activity. Every later method checks it for null, except
     * extractAdInfo, which dereferences it directly.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the JSON read by extractAdInfo; any failure in that reflection chain passes to
        // the caller as a Throwable.
        JSONObject adInfo = extractAdInfo();
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * All state comes from the superclass; the SDK ad object is created later, in loadAd.
     */
    public GdtPopupInterstitialWorker(Context context, AdSource loadParam, PositionConfigBean.PositionConfigItem mAdConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, loadParam, mAdConfig, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Reports a lost bid to the SDK with the winner's price, reason code 1 and the
            // winner's id. Skipped when no ad was created.
            unifiedInterstitialAD.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an activity no SDK ad can be built, so the worker moves to the next source,
        // records the failure and, in debug builds, shows a toast naming the scene ad id.
        if (this.activity == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.info(this.AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (AdCoreContext.isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedSlow > 1666765912359L) {
                System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.info(GdtPopupInterstitialWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // No ad: sends a tracking request with an empty id, 0 and 3, moves to the next
                // source and records the error code and message.
                GdtPopupInterstitialWorker.this.sendTrackingRequest("", 0, 3);
                GdtPopupInterstitialWorker.this.loadNext();
                GdtPopupInterstitialWorker.this.loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.info(GdtPopupInterstitialWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ECPM value and level are applied before loadSucceed is set, so the price is
                // already in place when onAdLoaded fires.
                int ecpm = GdtPopupInterstitialWorker.this.interstitialAd.getECPM();
                String ecpmLevel = GdtPopupInterstitialWorker.this.interstitialAd.getECPMLevel();
                GdtPopupInterstitialWorker.this.applyEcpmPrice(ecpm, ecpmLevel);
                GdtPopupInterstitialWorker.this.loadSucceed = true;
                if (GdtPopupInterstitialWorker.this.adListener != null) {
                    GdtPopupInterstitialWorker.this.adListener.onAdLoaded();
                }
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.info(GdtPopupInterstitialWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure maps to onAdShowed, click to onAdClicked and close to onAdClosed.
                // Opened, video cached, left application and the render events do nothing beyond
                // timing themselves.
                if (GdtPopupInterstitialWorker.this.adListener != null) {
                    GdtPopupInterstitialWorker.this.adListener.onAdShowed();
                }
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.info(GdtPopupInterstitialWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtPopupInterstitialWorker.this.adListener != null) {
                    GdtPopupInterstitialWorker.this.adListener.onAdClicked();
                }
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs with a null tag, unlike the other callbacks, which use AD_LOG_TAG.
                AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtPopupInterstitialWorker.this.adListener != null) {
                    GdtPopupInterstitialWorker.this.adListener.onAdClosed();
                }
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedSlow > 1666765912359L) {
                    System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An empty or null bidId uses the three-argument constructor; otherwise the bid id is
        // passed, with null as the fourth argument.
        if (TextUtils.isEmpty(this.bidId)) {
            this.interstitialAd = new UnifiedInterstitialAD(this.activity, this.positionId, listener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(this.activity, this.positionId, listener, null, this.bidId);
        }
        // Mute options are set before loadAD and set again in doShow.
        applyMutedConfig();
        this.interstitialAd.loadAD();
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true unconditionally, so this worker takes part in ECPM calculation.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void fallbackToNextSource() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // Sends a win notification with the stored winPrice; skipped when no ad exists.
            unifiedInterstitialAD.sendWinNotification(winPrice);
        }
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // The mute setting is applied again right before show. With no ad object nothing is
            // shown and no error is reported.
            applyMutedConfig();
            unifiedInterstitialAD.show(activity);
        }
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyMutedConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // mutedConfig 0 leaves the SDK defaults. A value of 1 mutes both autoplay and the detail
        // page, and any other non-zero value unmutes both.
        if (this.interstitialAd != null && this.mutedConfig != 0) {
            int muted = this.mutedConfig == 1 ? 1 : 0;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted == 1)
                    .setDetailPageMuted(muted == 1)
                    .build();
            this.interstitialAd.setVideoOption(option);
        }
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Superclass cleanup runs first; then the SDK ad is destroyed if it was ever created.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's JSON data through a chain of private SDK fields.
    protected JSONObject extractAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts two superclasses above the ad's runtime class and follows six named fields, each
        // read on the runtime class of the previous value. A null link makes the next getClass()
        // call throw NullPointerException, and so does a null interstitialAd.
        Object jsAdkCalback1 = ReflectUtil.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsAdkCalback2 = ReflectUtil.getFieldValue(jsAdkCalback1, jsAdkCalback1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsAdkCalback3 = ReflectUtil.getFieldValue(jsAdkCalback2, jsAdkCalback2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsAdkCalback4 = ReflectUtil.getFieldValue(jsAdkCalback3, jsAdkCalback3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsAdkCalback5 = ReflectUtil.getFieldValue(jsAdkCalback4, jsAdkCalback4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsAdkCalback6 = ReflectUtil.getFieldValue(jsAdkCalback5, jsAdkCalback5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The final field is read on the superclass of the sixth object and cast to JSONObject; a
        // value of any other type throws ClassCastException.
        JSONObject adinfoJson = (JSONObject) ReflectUtil.getFieldValue(jsAdkCalback6, jsAdkCalback6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedSlow = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedSlow > 1666765912359L) {
            System.out.println(elapsedSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adinfoJson;
    }
}
