/*
 * Wraps a TTAdSdk full-screen video ad as one ad source under the BaseAdWorker flow. loadAd
 * requests an ad asynchronously. On success, the callback stores the ad and builds one interaction
 * listener, and both are kept in fields that doShow attaches again before showing. Interaction
 * events go to the IAdListener and also show a floating overlay when the ad appears and dismiss it
 * on completion, skip or close. A load error hands control to loadNext. The reflection readers
 * need a loaded ad, so they fail before the first successful load and after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

import org.json.JSONObject;

public class FullScreenVideoAdWorker extends BaseAdWorker {
    /**
     * Set only when a load succeeds and cleared by destroy. While it is null, doShow does nothing
     * and reflectMediaExtraInfo throws a NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the load callback and kept here so doShow can attach the same instance again. It
     * stays null until the first successful load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker(Context ctx, AdSource adNetwork, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adNetwork, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject info = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // Builds a fresh slot with createAdSlot, the same builder loadAd uses. Unlike the
        // reflection readers, this needs no loaded ad.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    // Reads the loaded ad's internal JSON data through reflection
    protected JSONObject reflectMediaExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of the ad object, not its superclasses.
        // A field declared only higher up is not found, and the NoSuchFieldException propagates
        // through the throws clause.
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible, reading a private field throws IllegalAccessException.
        declaredField.setAccessible(true);
        Object value = declaredField.get(this.fullScreenVideoAd);
        // The field's value is asked for its own declared no-argument method, which is invoked and
        // its result cast to JSONObject. A null field value gives a NullPointerException, and a
        // result of another type gives a ClassCastException.
        JSONObject result = (JSONObject) value.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // This call returns at once. Results arrive later through one of the callbacks below,
        // which write the worker's fields.
        createAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // Called unqualified inside the anonymous class, toString() resolves to the
                // listener's own toString, not the worker's.
                AdLog.error(FullScreenVideoAdWorker.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWorker.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure is recorded. The statistic receives the error
                // code and message joined into one string.
                FullScreenVideoAdWorker.this.loadNext();
                FullScreenVideoAdWorker.this.loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912401L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWorker.this.positionId);
                // The ad is stored first so that setRequestIds, both listeners and a later doShow
                // all act on this same instance.
                FullScreenVideoAdWorker.this.fullScreenVideoAd = ad;
                // Request ids come from the SDK's public getMediaExtraInfo, whereas
                // reflectMediaExtraInfo reads private state.
                FullScreenVideoAdWorker.this.setRequestIds(FullScreenVideoAdWorker.this.fullScreenVideoAd.getMediaExtraInfo());
                FullScreenVideoAdWorker.this.fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(FullScreenVideoAdWorker.this));
                // One interaction listener is created per loaded ad. Every callback in it
                // null-checks adListener before forwarding.
                FullScreenVideoAdWorker.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWorker.this.positionId);
                        if (FullScreenVideoAdWorker.this.adListener != null) {
                            FullScreenVideoAdWorker.this.adListener.onAdShowed();
                        }
                        // The overlay shows the video tips from params, or an empty string when
                        // params is null.
                        FloatingAdWindow.getInstance(FullScreenVideoAdWorker.this.application).show(FullScreenVideoAdWorker.this.params != null ? FullScreenVideoAdWorker.this.params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666765912401L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdWorker.this.adListener != null) {
                            // A click on the video bar is reported to the listener as an ordinary
                            // click.
                            FullScreenVideoAdWorker.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666765912401L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdWorker.this.adListener != null) {
                            FullScreenVideoAdWorker.this.adListener.onVideoFinish();
                        }
                        // Completion, skip and close each dismiss the overlay opened in onAdShow,
                        // so it is removed whichever of these callbacks arrives.
                        FloatingAdWindow.getInstance(FullScreenVideoAdWorker.this.application).dismiss();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666765912401L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdWorker.this.adListener != null) {
                            FullScreenVideoAdWorker.this.adListener.onSkippedVideo();
                        }
                        FloatingAdWindow.getInstance(FullScreenVideoAdWorker.this.application).dismiss();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666765912401L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdWorker.this.adListener != null) {
                            // On every close the listener hears onRewardFinish first and then
                            // onAdClosed.
                            FullScreenVideoAdWorker.this.adListener.onRewardFinish();
                            FullScreenVideoAdWorker.this.adListener.onAdClosed();
                        }
                        FloatingAdWindow.getInstance(FullScreenVideoAdWorker.this.application).dismiss();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666765912401L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The same listener is attached again in doShow.
                FullScreenVideoAdWorker.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdWorker.this.interactionListener);
                // onAdLoaded fires only after the ad, its request ids and both listeners are in
                // place, so a listener that shows at once finds a ready ad.
                if (FullScreenVideoAdWorker.this.adListener != null) {
                    FullScreenVideoAdWorker.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912401L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                AdLog.info(FullScreenVideoAdWorker.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912401L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912401L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, whatever ad was loaded.
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // When no ad has loaded, after destroy, or without an activity, showing silently does
        // nothing and adListener hears nothing.
        if (this.fullScreenVideoAd != null && activity != null) {
            // A fresh InstallDownloadListener and the stored interaction listener are attached
            // right before showing, so this worker's handlers receive the show's events.
            this.fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows in the RitScenes.GAME_GIFT_BONUS scene with no custom scene string.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base cleanup runs first. Dropping the ad reference afterwards makes later doShow calls
        // do nothing.
        super.destroy();
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Classified as INTERACTION, matching isVideo returning false.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
