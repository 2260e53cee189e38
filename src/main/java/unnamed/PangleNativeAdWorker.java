/*
 * Native ad worker built on the TTAdSdk: loadAd builds a single-ad slot, asks the SDK to load it,
 * and on success keeps the first returned ad, wraps it as nativeAdData and tells adListener. An
 * empty result or an SDK error is treated as a failure, which moves to the next source through
 * loadNext and records a failure stat. getBidToken builds the same slot to get a bidding token,
 * and when bidAdm is later set the slot carries that bid into the load. doShow renders from the
 * loaded data, advertiser information is read by reflection from the loaded ad, and destroy
 * releases the SDK ad before the base class cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class PangleNativeAdWorker extends BaseAdWorker {
    /**
     * Set only in onNativeAdLoad; stays null until a load succeeds, and getExtraJson and destroy
     * depend on it.
     */
    private TTNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getExtraJson();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public PangleNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        createAdNative().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Moves to the next source before recording the stat, so a failure in stat
                // reporting cannot stop the fallback.
                PangleNativeAdWorker.this.loadNext();
                PangleNativeAdWorker.this.loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime-startTime;
                if (elapsed > 1666765912399L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A successful callback with no ads is treated exactly like an error: fallback
                // plus a failure stat.
                if (list == null || list.isEmpty()) {
                    PangleNativeAdWorker.this.loadNext();
                    PangleNativeAdWorker.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime-startTime;
                    if (elapsed > 1666765912399L) {
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // The slot asks for one ad, so only the first element is kept and any extras
                    // are ignored.
                    PangleNativeAdWorker.this.nativeAd = list.get(0);
                    PangleNativeAdWorker.this.setRequestIds(nativeAd.getMediaExtraInfo());

                    // The wrapper receives the SDK ad, the listener and this worker, so later
                    // events on the ad can be routed back here.
                    PangleNativeAdWorker.this.nativeAdData = new CsjNativeAd(PangleNativeAdWorker.this.nativeAd, PangleNativeAdWorker.this.adListener, PangleNativeAdWorker.this);
                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The listener is optional; without it the ad is still stored and can be
                    // shown.
                    if (PangleNativeAdWorker.this.adListener != null) {
                        PangleNativeAdWorker.this.adListener.onAdLoaded();
                    }

                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime-startTime;
                    if (elapsed > 1666765912399L) {
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Asks for exactly one native ad for positionId with deep links allowed and a fixed
        // accepted image size.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // The bid is attached only when a non-empty bid response is present, so a plain request is
        // made before bidding or without it.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Called before build so whatever the base class adds to the builder is part of the slot.
        applySlotBidParams(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing does not use the activity; it relies on nativeAdData from a completed load.
        renderNativeView();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra JSON from a hidden field of the SDK's implementation via reflection
    protected JSONObject getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The field is looked up on the superclass of the ad's runtime class because
        // getDeclaredField sees only fields declared on that exact class; a missing field throws
        // NoSuchFieldException and a null nativeAd throws a NullPointerException.
        Field declaredField = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(nativeAd);
        // Calls a no-argument method on the field's value and casts the result, so a non-JSON
        // result throws ClassCastException.
        JSONObject extraJson = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Read once into a local so the null check and the destroy call use the same reference.
        TTNativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        // The base cleanup runs after the SDK ad is released, and it also runs when no ad was ever
        // loaded.
        super.destroy();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1666765912399L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
