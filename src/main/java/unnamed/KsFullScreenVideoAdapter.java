/*
 * Adapts a KsAdSDK full-screen video ad to the framework's loader and listener callbacks. Loading
 * starts in loadNonBidding, which passes fetchBidToken to runIfSdkReady; fetchBidToken asks the
 * KsAdSDK load manager for ads using the scene from buildRewardScene. The load callback keeps the
 * first ad in fullScreenVideoAd, or calls loadNext and loadFailStat on an error or an empty
 * result. doShow later plays the stored ad in portrait and forwards each playback event to
 * adListener. fullScreenVideoAd is the state these steps share, so doShow and
 * getAdvertisersInformation depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsBiddingRewardLoader {

    /**
     * Passes every argument to the superclass unchanged; this class adds no state of its own at
     * construction.
     */
    public KsFullScreenVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
    }

    /**
     * Despite its name, this method requests the full-screen video ad itself and does not return
     * anything; its result arrives only through the listener callbacks below.
     */
    private void fetchBidToken() {
            long MethodStartTime_=System.currentTimeMillis();
            // The request runs asynchronously, so the method returns before any callback fires,
            // and fullScreenVideoAd may still be null afterwards.
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildRewardScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

                    // SDK load failure: logs the code and message, then moves on with loadNext
                    // before loadFailStat records the failure text built from errorCode and msg.
                    @Override
                    public void onError(int errorCode, String msg) {
                        long MethodStartTime_=System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - MethodStartTime_;
                        if (elapsed > 1666765912691L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Nothing is taken from this list; the ad is stored only from
                    // onFullScreenVideoAdLoad, so this callback has no effect on loading.
                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList) {
                        long MethodStartTime_=System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - MethodStartTime_;
                        if (elapsed > 1666765912691L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Successful load callback; only the first ad in the list is used, and any
                    // further ads are ignored.
                    @Override
                    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                        long MethodStartTime_=System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list, an empty list or a null first element are all treated as a
                        // failed load, for example a list of size 0 goes to the else branch.
                        if(adList != null && adList.size() > 0 && adList.get(0) != null) {
                            // Storing the ad here is what makes doShow and
                            // getAdvertisersInformation usable; it replaces any ad kept from an
                            // earlier load.
                            fullScreenVideoAd = adList.get(0);
                            if (adListener != null) {
                                // adListener is null-checked because the adapter can run without a
                                // listener; the ad is still stored in that case.
                                adListener.onAdLoaded();
                            }
                        } else {
                            // Same fallback as onError: the next source is tried, then the failure
                            // is recorded, with no error code to report.
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        long elapsed = System.currentTimeMillis() - MethodStartTime_;
                        if (elapsed > 1666765912691L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            long elapsed = System.currentTimeMillis() - MethodStartTime_;
            if (elapsed > 1666765912692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Non-bidding path; the request is wrapped in runIfSdkReady rather than called directly, so
     * fetchBidToken runs only when that method invokes the lambda.
     */
    @Override
    protected void loadNonBidding() {
        {
            long MethodStartTime_=System.currentTimeMillis();
            runIfSdkReady(()-> {
                    fetchBidToken();
                });
            long elapsed = System.currentTimeMillis() - MethodStartTime_;
            if (elapsed > 1666765912692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always returns true for this adapter, with no condition on the loaded ad.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        {
            long MethodStartTime_=System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - MethodStartTime_;
            if (elapsed > 1666765912692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Always reports this ad as a video ad.
     */
    @Override
    protected boolean isVideo() {
        {
            long MethodStartTime_=System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - MethodStartTime_;
            if (elapsed > 1666765912692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Set only by onFullScreenVideoAdLoad; null until a load succeeds.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Plays the stored ad on the given activity and wires the SDK interaction events to
     * adListener.
     */
    @Override
    protected void doShow(Activity activity) {
        {
            long MethodStartTime_=System.currentTimeMillis();
            // If there is no ad, the ad reports isAdEnable false, or activity is null, nothing is
            // shown and no failure callback or statistic is raised.
            if(fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
                // showLandscape(false) forces portrait playback.
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // A fresh interaction listener is attached before every show, so events from this
                // showing reach the current adListener.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // A click is logged and forwarded to adListener.onAdClicked.
                    @Override
                    public void onAdClicked() {
                        {
                            long MethodStartTime_=System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - MethodStartTime_;
                            if (elapsed > 1666765912692L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // Closing the ad page ends the whole ad session for the framework.
                    @Override
                    public void onPageDismiss() {
                        {
                            long MethodStartTime_=System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // onRewardFinish is sent before onAdClosed, so listeners see the
                                // reward end before the close event.
                                adListener.onRewardFinish(); adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - MethodStartTime_;
                            if (elapsed > 1666765912692L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // A playback error is both recorded through showFailStat, using code and
                    // extra, and reported to adListener as a failed show.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        {
                            long MethodStartTime_=System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                            long elapsed = System.currentTimeMillis() - MethodStartTime_;
                            if (elapsed > 1666765912692L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // The end of playback is reported as onVideoFinish; closing is reported
                    // separately in onPageDismiss.
                    @Override
                    public void onVideoPlayEnd() {
                        {
                            long MethodStartTime_=System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                            long elapsed = System.currentTimeMillis() - MethodStartTime_;
                            if (elapsed > 1666765912692L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // The start of playback, not the call to showFullScreenVideoAd, is what counts
                    // as the ad being shown.
                    @Override
                    public void onVideoPlayStart() {
                        {
                            long MethodStartTime_=System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            };
                            long elapsed = System.currentTimeMillis() - MethodStartTime_;
                            if (elapsed > 1666765912692L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // A skip is forwarded as onSkippedVideo; onPageDismiss still handles the close
                    // that follows.
                    @Override
                    public void onSkippedVideo() {
                        {
                            long MethodStartTime_=System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - MethodStartTime_;
                            if (elapsed > 1666765912692L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // Called only after the listener is set, so no early playback event is lost.
                fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
            }
            long elapsed = System.currentTimeMillis() - MethodStartTime_;
            if (elapsed > 1666765912692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored ad's AdInfo as a plain Object; fullScreenVideoAd is used without a null
     * check, so calling this before a successful load throws NullPointerException.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        {
            long MethodStartTime_=System.currentTimeMillis();
            // Read the ad's private AdInfo field by reflection
            Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible is required because the field is not public; without it get would
            // throw IllegalAccessException.
            adInfoField.setAccessible(true);
            // The cast throws ClassCastException if the field holds something other than AdInfo; a
            // null field value is returned as null.
            AdInfo adInfo = ((AdInfo)adInfoField.get(fullScreenVideoAd));
            {
            long elapsed = System.currentTimeMillis() - MethodStartTime_;
            if (elapsed > 1666765912692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
            }
        }
    }

}
