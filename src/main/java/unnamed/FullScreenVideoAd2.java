/*
 * Wraps a full-screen video ad from the TTAdSdk behind the BaseAdWorker contract: loadAd builds an
 * AdSlot, requests the ad, and on success stores it together with an interaction listener that
 * forwards show, click, close, completion and skip events to the shared IAdListener and a
 * FloatingAdWindow. doShow later plays that stored ad, so it only does anything after a successful
 * load. getBidToken and getAdvertisersInformation read from the same slot builder and the loaded
 * ad respectively. The ad and its listener are the state shared between the load callback and
 * doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Full-screen video worker whose ad object exists only between a successful load callback and the
 * end of its use; every display path reads the two fields below.
 */
public class FullScreenVideoAd2 extends BaseAdWorker {
    /**
     * Set only in onFullScreenVideoAdLoad; stays null after a failed or pending load, which makes
     * doShow a no-op and getMediaExtraInfo throw.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and reattached in doShow, so the same callbacks drive the
     * base listener whether the ad is shown immediately or later.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoListener;

    /**
     * Returns the reflected media extra data of the loaded ad; any reflection failure propagates
     * to the caller as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject mediaExtraInfo = getMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mediaExtraInfo;
    }

    public FullScreenVideoAd2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Asks the SDK for a bidding token using a slot built exactly as loadAd builds it, so the
     * token and the later load request describe the same position and settings.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String bid = TTAdSdk.getAdManager().getBiddingToken(createFullScreenAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bid;
    }

    /**
     * Starts an asynchronous load; the method returns before any callback runs, and results arrive
     * only through the anonymous listener below.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createFullScreenAdSlot();
        TTAdNative adNative = createAdNative();

        // Each callback of this listener runs once per request, and only one of onError or
        // onFullScreenVideoAdLoad is expected to fire for it.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Moves on to the next source before recording the failure, so the fallback is not
                // delayed by the statistics call.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912400L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stores the ad before anything else reads it, because setRequestIds, doShow and
                // getMediaExtraInfo all go through this field.
                fullScreenVideoAd = ad;
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // The download listener receives this worker, letting install or download progress
                // be reported against the same ad instance.
                fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(FullScreenVideoAd2.this));
                fullScreenVideoListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // Every forwarding call checks adListener for null, so a worker created
                        // without a listener still plays the ad without failing.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Uses the video tips from params when present and an empty string
                        // otherwise, so a null params still shows the floating window.
                        FloatingAdWindow.getInstance(application)
                                .show(params != null ? params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912400L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912400L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Close reports reward finish before closed, so a listener that reacts
                            // to closing already sees the reward as finished.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        // Close, completion and skip each dismiss the floating window; whichever
                        // of them fires first hides it, and later calls dismiss again.
                        FloatingAdWindow.getInstance(application).dismiss();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912400L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        FloatingAdWindow.getInstance(application).dismiss();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912400L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        FloatingAdWindow.getInstance(application).dismiss();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912400L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };

                // The listener must be attached before onAdLoaded is reported, since a caller may
                // show the ad from inside that callback.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1666765912400L)
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Cache notification without the ad is only logged; loading success is already
            // signalled by onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912400L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The overload that carries the ad takes no action, so caching never changes stored
            // state.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912400L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared by loadAd and getBidToken; adds a bid response only when one is present, then lets
     * the base class add its own bid settings.
     */
    private AdSlot createFullScreenAdSlot() {
        long startTime = System.currentTimeMillis();
        int appOrientations = 1;
        // The express view size is fixed at 500 by 500 and deep links are enabled for every
        // request from this worker.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(appOrientations);

        // With an empty or null bidAdm the slot is built without a bid, giving a plain load;
        // otherwise the SDK loads the ad that bidAdm carries.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Applied after withBid so the base class sees a builder that already holds the bid, and
        // before build so its changes end up in the slot.
        applySlotBidParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    /**
     * Always true, marking this worker as a video format for the base class.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Does nothing unless a load has succeeded and an activity is given; the caller receives no
     * signal in that case.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // A fresh download listener and the stored interaction listener are reattached just
            // before playback so events of this showing reach this worker.
            fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoListener);
            // Passes the game gift bonus scene and a null custom scene description to the SDK when
            // starting playback.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always reports the full-video source type, independent of load state.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return AdSourceType.FULL_VIDEO;
    }

    // Reads the ad's internal media extra data via reflection
    protected JSONObject getMediaExtraInfo() throws Throwable {
        // Precondition: fullScreenVideoAd must be set by a successful load, otherwise the getClass
        // call below throws a NullPointerException.
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's concrete class, not its superclasses, so a
        // missing field throws NoSuchFieldException up through the Throwable signature.
        Field ffield = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ffield.setAccessible(true);
        // setAccessible is needed because the field is declared in the ad class, not exposed by
        // its interface; the returned object holds the method read next.
        Object provider = ffield.get(fullScreenVideoAd);
        Method m = provider.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The invoked method's result is cast directly, so a non-JSONObject return throws
        // ClassCastException, while a null return is passed on unchanged.
        JSONObject mediaExtra = (JSONObject) m.invoke(provider);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912400L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mediaExtra;
    }
}
