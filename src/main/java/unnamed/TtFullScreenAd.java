/*
 * Wraps a full-screen video ad from the Pangle (TTAdSdk) SDK in the BaseAdWorker lifecycle. loadAd
 * asks the SDK for an ad with the slot from createAdSlot. On success, the callback stores the ad
 * and an interaction listener in fields and then reports onAdLoaded. On error, it moves on with
 * loadNext and records the failure. doShow later plays the stored ad on an activity, and
 * getExtraInfo reads advertiser data from it by reflection, so both depend on a load having
 * succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TtFullScreenAd extends BaseAdWorker {
    /**
     * Set only in the load-success callback; stays null until then, which makes doShow a no-op and
     * getExtraInfo fail.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and reused by doShow, so each show reports to the same
     * listener created at load time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Passes every argument straight to BaseAdWorker, which holds the listener, params, scene id
     * and position used by the callbacks below.
     */
    public TtFullScreenAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String sceneAdId) {
        super(ctx, source, positionConfigItem, adListener, params,sceneAdId);
    }

    @Override
    protected String getBidToken() {
		long start,end; start=System.currentTimeMillis();
        // Builds the token from the same slot that loadAd uses, so a bid and a later load describe
        // the same request.
        String bidToken =   TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
		end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        return bidToken;
    }

    @Override
    protected void loadAd() {
		long start,end; start=System.currentTimeMillis();
        // Results arrive asynchronously through this listener, so loadAd returns before either
        // onError or onFullScreenVideoAdLoad runs.
        createAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
				long start,end; start=System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG,toString() +com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + code +com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {})+ message);
                // Moves on to the next source before recording the failure, so a failed request
                // does not stop the chain.
                loadNext();
                // The failure reason is the SDK code and message joined into one string for the
                // base worker's statistics.
                loadFailStat(code+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) +message);
				end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
				long start,end; start=System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,toString() +com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
                // Stores the ad before any listener is attached, so doShow and getExtraInfo can
                // reach it once onAdLoaded fires.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Hands the SDK's media extra info to the base worker's setRequestIds, so request
                // ids are in place before the load is reported.
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // The download listener gets the outer worker, not this anonymous callback, so
                // download events go through the worker's own state.
                fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(TtFullScreenAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
						long start,end; start=System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
                        // Every forward to adListener is guarded, because the worker may have been
                        // built with a null listener; the floating window is still handled in that
                        // case.
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }
                        // With null params, the floating window shows an empty tip instead of
                        // getVideoTips.
                        FloatingAdWindow.getInstance(application)
                                .show(null != params ? params.getVideoTips() : "");
						end=System.currentTimeMillis(); if((end-start)>1666765912404L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
						long start,end; start=System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
						end=System.currentTimeMillis(); if((end-start)>1666765912404L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    @Override
                    public void onAdClose() {
						long start,end; start=System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (null != adListener) {
                            // On close, reward-finish is reported before closed, so a listener
                            // sees the reward before it tears down the ad view.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        // Completion, skip and close all dismiss the floating window, so it is
                        // hidden even if only one of them arrives.
                        FloatingAdWindow.getInstance(application).dismiss();
						end=System.currentTimeMillis(); if((end-start)>1666765912404L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    @Override
                    public void onVideoComplete() {
						long start,end; start=System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (null != adListener) {
                            adListener.onVideoFinish();
                        }
                        FloatingAdWindow.getInstance(application).dismiss();
						end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    @Override
                    public void onSkippedVideo() {
						long start,end; start=System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (null != adListener) {
                            adListener.onSkippedVideo();
                        }
                        FloatingAdWindow.getInstance(application).dismiss();
						end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                };
                // Attaches the listener right away, so events are forwarded even if the ad is
                // shown without going through doShow.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Reported last, after the ad and its listener are stored, so a show started from
                // onAdLoaded finds everything set.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
				end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFullScreenVideoCached() {
				long start,end; start=System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
				end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
				long start,end; start=System.currentTimeMillis();
				end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
		end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    protected boolean isVideo() {
		long start,end; start=System.currentTimeMillis();
		end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
		long start,end; start=System.currentTimeMillis();
        // Does nothing when no ad has loaded yet or the activity is null, so calling it early is
        // silently ignored.
        if (null != fullScreenVideoAd && null != activity) {
            // Registers the stored listener again right before playing, so the shown ad reports to
            // the listener built at load time.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
		end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
		long start,end; start=System.currentTimeMillis();
        JSONObject exInfo = getExtraInfo();
		end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        return exInfo;
    }

    // Reads the advertiser data from the loaded SDK ad object through reflection.
    protected JSONObject getExtraInfo() throws Throwable {
		long start,end; start=System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class of the SDK ad, not its superclasses, so
        // it throws NoSuchFieldException if the field lives elsewhere. If no ad has loaded, the
        // getClass call on null throws NullPointerException.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        declaredField.setAccessible(true);
        // setAccessible on the line above lets a private field be read here.
        Object fieldValue = declaredField.get(fullScreenVideoAd);
        // Looks up a no-argument method declared on the field value's own runtime class.
        Method method = fieldValue.getClass().getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject; a null result passes through as null.
        JSONObject exInfo = (JSONObject) method.invoke(fieldValue);
		end=System.currentTimeMillis(); if((end-start)>1666765912405L)System.out.println((end-start)+com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        return exInfo;
    }

}
