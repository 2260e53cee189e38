/*
 * Loads one native ad through the GDT unified native SDK and runs it through the base loader's
 * load, bid, show and lifecycle flow. loadAd builds a NativeUnifiedAD whose listener either moves
 * on to the next source on failure, or stores the first returned ad in unifiedAd, applies its eCPM
 * and wraps it for display. Bidding outcomes, show, app-info rendering, resume, destroy and the
 * reflective info read all work on that stored ad, and most of them skip work while it is still
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdWorker extends GdtRewardVideoLoader {
    /**
     * Set only in onADLoaded, so it stays null until a load returns at least one ad.
     */
    private NativeUnifiedADData unifiedAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfoJson();
    }

    public GdtNativeAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        // Reports a loss to the SDK, passing the winning source's price and id, only when an ad
        // was actually loaded.
        if (unifiedAd != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            unifiedAd.sendLossNotification(winnerPrice, 1,winnerSourceId);
        }

    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                sendTrackingRequest("", 0, 3);
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Failure first advances to the next source and then records failure stats built
                // from the SDK error code and message.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list also advances to the next source, but without sending
                // tracking or failure stats.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }

                // Only the first entry is used, matching the single ad requested by loadData(1).
                unifiedAd = list.get(0);
                // The eCPM is applied before loadSucceed is set and before onAdLoaded fires, so
                // the price is already set when the listener is notified.
                applyEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                nativeAdData = new GdtNativeAdWrapper(unifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        // A non-empty bidId selects the constructor that also takes the bid id; otherwise the
        // plain three-argument form is used.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(bidId) ? new NativeUnifiedAD(application, positionId, adUnifiedListener) : new NativeUnifiedAD(application, positionId, adUnifiedListener, bidId);
        unifiedAD.loadData(1);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // eCPM is supported because onADLoaded reads it directly from the loaded ad.
        return true;
    }

    @Override
    protected void fallbackToNextSource() {
        if (unifiedAd != null) {
            // Reports a win to the SDK with winPrice, and only when an ad was loaded.
            unifiedAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The override only calls super, so shows are forwarded exactly as CompositeAdListener
            // does.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        // Rendering runs even when nativeAdData is null.
        renderNativeView();
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Only the NativeAdStyle29 render gets the app's version, author, privacy and permission
        // details before the base wrapping.
        if (render instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) render);
        }
        return super.wrapperRender(render);
    }


    public void fillAppInfo(NativeAdStyle29 xmNativeAdStyle29) {
        // Each setter calls getAppMiitInfo again, so the null check covers all four reads.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            xmNativeAdStyle29.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            xmNativeAdStyle29.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            xmNativeAdStyle29.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            xmNativeAdStyle29.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    protected void onResume() {
        // The base resume runs first, then the SDK ad is resumed if one was loaded.
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Base cleanup runs before the SDK ad is destroyed.
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    // Reads the ad's raw info JSON from the SDK's internal objects via reflection
    protected JSONObject getAdInfoJson() throws Throwable {
        // Needs a loaded ad, because unifiedAd.getClass() is called without a null check. The
        // third read looks up its field on the superclass of the second object's class.
        Object object = ReflectUtil.getFieldValue(unifiedAd, unifiedAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object object1 = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(object1, object1.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
