/*
 * Wraps the com.qq.e UnifiedInterstitialAD full-screen ad so it fits the ad-core worker lifecycle
 * that GdtRewardVideoLoader defines. loadAd builds an SDK listener, creates the ad object with or
 * without a bid id and starts the load. SDK callbacks are turned into IAdListener events, eCPM
 * updates, load-fail stats and fallback via loadNext. Once loaded, the same interstitialAD field
 * serves doShow, the win and loss price notices, destroy and the reflective read of the ad's raw
 * JSON. loadAd must run before any of those for them to act, since each of them skips or fails
 * while the field is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Reuses the reward-video loader's flow but drives a full-screen interstitial, and reports the ad
 * as video with eCPM support.
 */
public class GdtInterstitialWorker extends GdtRewardVideoLoader {

    /**
     * Holds the SDK ad from the latest successful start in loadAd. It stays null if loadAd found
     * no activity, so the other methods check it or rely on it being set.
     */
    private UnifiedInterstitialAD interstitialAD;
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long DType = System.currentTimeMillis();
        Object DTypeTemp = getAdInfoJson();
        long DTypeTime = System.currentTimeMillis();long DTypeTaking = DTypeTime - DType;if(DTypeTaking > 1666765912352L) {System.out.println(DTypeTaking + StringDecoder.decode(new byte[]{}, new byte[]{}));}return DTypeTemp;
    }
    public GdtInterstitialWorker(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams,
                                 String sceneAdId) {
        super(context, config, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAd() {
        long asd = System.currentTimeMillis();
        // With no Activity the SDK ad cannot be built, so the failure is logged and counted, the
        // next source is tried, and a toast is shown only in debug builds before returning early.
        if (activity == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.info(AD_LOG_TAG, errorMsg);
            // loadNext is called before loadFailStat, so fallback to the next source starts even
            // though this source's failure is recorded afterward.
            loadNext();
            loadFailStat(errorMsg);
            if (AdCoreContext.isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long iDloc2 = System.currentTimeMillis();long currentMethodNameloc2 = iDloc2 - asd;if(currentMethodNameloc2 > 1666765912351L) {System.out.println(currentMethodNameloc2 + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }

        // One listener per load. Its callbacks use the interstitialAD field, and they only fire
        // after loadFullScreenAD, by which time the field has been assigned below.
        UnifiedInterstitialADListener unifiedInterstitialAD = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long iD = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads the price and price level from the ad that has just arrived and hands both
                // to applyEcpmPrice, so bidding sees this source's eCPM before onAdLoaded is
                // announced.
                applyEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                // The flag is set before onAdLoaded is called, so it already reads true inside
                // that callback.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after the ad is received. Most of its
                // callbacks just log, and only video completion is forwarded.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoLoading() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoStart() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoPause() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoComplete() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            // Video completion is the only media event passed upward, as
                            // onVideoFinish.
                            adListener.onVideoFinish();
                        }
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long iDloc2 = System.currentTimeMillis();
                        // The error text and code are appended only when the SDK passes a non-null
                        // AdError. Otherwise just the prefix is logged.
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoPageClose() {
                        long iDloc2 = System.currentTimeMillis();
                        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                });
                long iD2 = System.currentTimeMillis();long iDTaking = iD2 - iD;if(iDTaking > 1666765912351L) {System.out.println(iDTaking + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onVideoCached() {
                long iDloc2 = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onNoAD(AdError adError) {
                long iDloc2 = System.currentTimeMillis();
                // Sends a tracking request with an empty string, 0 and 3 before anything else, so
                // it goes out even if the later steps throw.
                sendTrackingRequest("", 0, 3);
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // The fail stat combines the numeric error code, a separator and the message into
                // one string.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onADOpened() {
                long iDloc2 = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onADExposure() {
                long iDloc2 = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The SDK's exposure event, not onADOpened, is what counts as the ad being
                    // shown to the outer listener.
                    adListener.onAdShowed();
                }
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onADClicked() {
                long iDloc2 = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            // Leaving the app, render success and render failure only take part in the timing
            // bookkeeping. No listener is told about them.
            @Override
            public void onADLeftApplication() {
                long iDloc2 = System.currentTimeMillis();
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onADClosed() {
                long iDloc2 = System.currentTimeMillis();
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Each close reports a finished reward first and then the close, so callers
                    // treat a closed interstitial like a completed reward.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onRenderSuccess() {
                long iDloc2 = System.currentTimeMillis();
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onRenderFail() {
                long iDloc2 = System.currentTimeMillis();
                long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        };
        // TextUtils.isEmpty is true for both null and "". With no bid id a plain position request
        // is made; otherwise the five-argument constructor passes null and bidId, tying the load
        // to that bid.
        if (TextUtils.isEmpty(bidId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialAD);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialAD, null, bidId);
        }
        // Starts the asynchronous full-screen load. Results come back only through the listener
        // above, never from this call.
        interstitialAD.loadFullScreenAD();
        long iDloc21 = System.currentTimeMillis();long currentMethodNameloc22 = iDloc21 - asd;if(currentMethodNameloc22 > 1666765912351L) {System.out.println(currentMethodNameloc22 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long iDloc2 = System.currentTimeMillis();
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912351L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    @Override
    protected void fallbackToNextSource() {
        long iDloc2 = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912352L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void doShow(final Activity activity) {
        long iDloc2 = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912352L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        long iDloc2 = System.currentTimeMillis();
        if (interstitialAD != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAD.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912352L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected boolean isVideo() {
        long iDloc2 = System.currentTimeMillis();
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912352L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    @Override
    public void destroy() {
        long iDloc2 = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912352L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // Walks the SDK's internal objects by reflection to reach the ad's raw JSON data.
    protected JSONObject getAdInfoJson() throws Throwable {
        long iDloc2 = System.currentTimeMillis();
        // The first hop reads a field declared two superclasses above the ad's runtime class, so
        // it depends on the SDK's class layout. A null interstitialAD throws here.
        Object object = ReflectUtil.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each hop looks up its field on the runtime class of the object from the step before. If
        // any step yields null, the next getClass call throws.
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of the fourth object and is cast to
        // JSONObject, so a value of any other type throws ClassCastException out to the caller.
        JSONObject jsonObject = (JSONObject)ReflectUtil.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long iDloc3 = System.currentTimeMillis();long iDTakingloc3 = iDloc3 - iDloc2;if(iDTakingloc3 > 1666765912352L) {System.out.println(iDTakingloc3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return jsonObject;
    }

}
