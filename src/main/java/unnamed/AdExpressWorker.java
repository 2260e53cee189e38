/*
 * Loads one interaction express ad through the ByteDance ad SDK, renders it, and passes its click,
 * show, render and dismiss events to the shared ad listener. loadAd starts a request with a slot
 * from buildAdSlot. On an error, an empty result or a render failure it hands over to loadNext,
 * and on render success it reports onAdLoaded. doShow then displays the stored ad on an activity,
 * so it only acts after a load has filled expressAd. Advertiser details are read from the ad by
 * reflection, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class AdExpressWorker extends BaseAdWorker {

    /**
     * Holds the first ad of a successful load and is cleared by destroy. doShow and
     * readMediaExtraInfo both need it to be non-null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The style code from the position config, read once in the constructor, which sets the height
     * in adaptExpressHeight.
     */
    private int adStyle;

    public AdExpressWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readMediaExtraInfo();
    }

    @Override
    protected void loadAd() {

        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative();
        // Every failure path ends in loadNext so the next source can be tried. Success is reported
        // only after rendering, not on load.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failure, but unlike onError it records no fail
                // statistic.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                // The slot asks for one ad, so only the first entry is kept.
                expressAd = ads.get(0);
                setRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new InstallDownloadListener(AdExpressWorker.this));
                // Kept in a field so doShow can attach the same listener again before showing.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View errorView, String msg, int errorCode) {
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View ttNativeExpressAd, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering reports back through the listener: onRenderSuccess raises onAdLoaded,
                // and onRenderFail moves on to the next source.
                expressAd.render();
            }
        });
    }

    /**
     * 构建AdSlot
     *
     * @return AdSlot
     */
    private AdSlot buildAdSlot() {
        // Width is fixed at 350 and the height follows the ad style. The slot asks for a single ad
        // with deep links allowed.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, adaptExpressHeight(350))
                .setImageAcceptedSize(640, 320);
        // When a bid payload is present, the load becomes a bidding load for that response.
        if (!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        applySlotBidParams(builder);
        return builder.build();
    }

    /**
     * 适配出来的高度
     *
     * @param width 广告的宽
     * @return 广告的高
     */
    private int adaptExpressHeight(int width) {
        // Integer division truncates before multiplying. With width 350, style 53 gives 350 / 2 *
        // 3 = 525 and style 54 gives 350 / 3 * 2 = 116 * 2 = 232.
        if (adStyle == 52) {// 1:1
            return width;
        } else if (adStyle == 53) {// 3:2
            return (width / 2 * 3);
        } else if (adStyle == 54) {// 2:3
            return (width / 3 * 2);
        }
        // Any other style gives a height of 0.
        return 0;
    }

    @Override
    protected void doShow(Activity act) {
        // Does nothing when no ad has loaded or no activity is given.
        if (expressAd != null && act != null) {
            // A new download listener bound to this worker is set again at show time.
            expressAd.setDownloadListener(new InstallDownloadListener(AdExpressWorker.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(act);
        }
    }

    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Reads a private field of the ad object and calls a no-argument method on it to get its JSON.
     * A missing field or method, or a null ad, reaches the caller as a thrown exception.
     */
    protected JSONObject readMediaExtraInfo() throws Throwable {

         Field innerField= expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         innerField.setAccessible(true);
         Object inner= innerField.get(expressAd);
        Method infoMethod = inner.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) infoMethod.invoke(inner);
    }

    @Override
    protected String getBidToken() {
        // Builds the same slot as a load does, so the bidding token matches the request settings.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad is destroyed and set to null, so later show calls do nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

}
