/*
 * Loads one native ad from the TTAdNative SDK, keeps and wraps it, and renders it when shown.
 * loadAd sends a slot from buildAdSlot. On error or an empty result it moves to the next source
 * through loadNext and records the failure. On success it stores the first ad in ttNativeAd, wraps
 * it in a CsjNativeAd held as nativeAdData, and tells adListener. The advertiser-info methods read
 * the stored ad, so they need a successful load first, and destroy releases the ad before the
 * parent cleans up.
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
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeAdWorker extends BaseAdWorker {
    public NativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener nativeAdListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, nativeAdListener, params, sceneAdId);
    }


    @Override
    protected void loadAd() {

        createAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // The next source is tried before the failure is recorded, with the code and
                // message joined into one text.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list takes the same failure path as onError.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is used, which matches the request count of 1 in buildAdSlot.
                ttNativeAd = ads.get(0);
                setRequestIds(ttNativeAd.getMediaExtraInfo());
                CsjNativeAd csjNativeAd = new CsjNativeAd(ttNativeAd, adListener, NativeAdWorker.this);
                nativeAdData = csjNativeAd;
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If adListener is null, the ad is still kept in nativeAdData.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }


    /**
     * Loading and getBidToken both use this slot, so they describe the same 600x257 native
     * request.
     */
    private AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                //请求广告数量为1
                .setAdCount(1);

        // An empty or null bidAdm skips the bid, and the slot bid params are applied after all
        // fixed settings.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applySlotBidParams(builder);

        return builder.build();
    }

    /**
     * Reads a field declared on the ad's superclass, calls a no-argument method on its value and
     * casts the result to JSONObject. This throws if ttNativeAd is null, the field or method is
     * missing, or the result is not a JSONObject.
     */
    protected JSONObject getAdInfoJson() throws Throwable {
        // 通过反射读取父类中的字段
        Field field = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 暴力反射,获取可访问权限
        field.setAccessible(true);
        // 获取指定对象中此字段的值
        Object value = field.get(ttNativeAd);
        // 通过反射调用该值上的方法取得JSON
        Method infoMethod = value.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) infoMethod.invoke(value);
    }

    /**
     * Stays null until onNativeAdLoad receives a non-empty list.
     */
    private TTNativeAd ttNativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfoJson();
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
    }

    @Override
    public void destroy() {
        // This null check allows destroy before any ad has loaded.
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
    }
}
