/*
 * Loads a banner ad through the SDK's UnifiedBannerView and reports its load, exposure, click and
 * close events to the framework's IAdListener. loadAd needs an activity and builds the view, with
 * or without a bid id; when it has no activity it gives up at once and moves to the next source
 * through loadNext. The price from getECPM is applied when the ad arrives. Bidding outcomes go
 * back to the same view: fallbackToNextSource sends a win notice with winPrice, and
 * handleLoadResult sends a loss notice with the winner's id and price. doShow adds the view to the
 * container from params. getAdvertisersInformation reads the ad's response JSON from the view's
 * internal fields, so it needs loadAd to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtBannerWorker extends GdtRewardVideoLoader {
    /**
     * Null until loadAd runs. doShow, both bidding notifications and destroy do nothing while it
     * is null. extractResponseJson needs it set.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD so that later no-ad callbacks do not report the failure or call
     * loadNext again. No code in this class resets it.
     */
    private boolean loadFailed;

    /**
     * Returns the result of extractResponseJson as-is, and lets its reflection errors propagate to
     * the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = extractResponseJson();
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912349L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public GdtBannerWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
    }

    /**
     * Always returns true; the price itself is taken from the view's getECPM when onADReceive
     * fires.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912349L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // UnifiedBannerView is constructed from an Activity, so with none the worker cannot load.
        // Instead it logs the reason, hands over to the next source and records a failure stat
        // with the same message. The toast is shown only in debug builds.
        if (this.activity == null) {
            String string = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.info(AD_LOG_TAG, string);
            loadNext();
            loadFailStat(string);
            if (com.telmeno.core.adcore.core.AdCoreContext.isDebug()) {
                Toast.makeText(this.context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId + " " + string, Toast.LENGTH_SHORT).show();
            }
            long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (jCurrentTimeMillis > 1666765912349L) {
                System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // SDK callbacks that map banner events onto the framework listener. Each forward is
        // skipped when adListener is null.
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Guarded so a repeated no-ad report is counted once. The tracking request,
                // loadNext and the failure stat (error code and message) happen together at most
                // once per worker.
                if (!GdtBannerWorker.this.loadFailed) {
                    GdtBannerWorker.this.sendTrackingRequest("", 0, 3);
                    GdtBannerWorker.this.loadNext();
                    GdtBannerWorker.this.loadFailStat(adError.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    GdtBannerWorker.this.loadFailed = true;
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1666765912349L) {
                    System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The price from the view is applied before onAdLoaded, so anything reacting to
                // the load already sees this ad's eCPM and level.
                GdtBannerWorker.this.applyEcpmPrice(GdtBannerWorker.this.bannerView.getECPM(), GdtBannerWorker.this.bannerView.getECPMLevel());
                if (GdtBannerWorker.this.adListener != null) {
                    GdtBannerWorker.this.adListener.onAdLoaded();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1666765912349L) {
                    System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (GdtBannerWorker.this.adListener != null) {
                    GdtBannerWorker.this.adListener.onAdShowed();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1666765912349L) {
                    System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (GdtBannerWorker.this.adListener != null) {
                    GdtBannerWorker.this.adListener.onAdClosed();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1666765912349L) {
                    System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (GdtBannerWorker.this.adListener != null) {
                    GdtBannerWorker.this.adListener.onAdClicked();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1666765912349L) {
                    System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is not reported to adListener.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (jCurrentTimeMillis2 > 1666765912349L) {
                    System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // With no bid id, the three-argument constructor is used. With a bid id, it is passed as
        // the last argument of the five-argument form, and the fourth argument stays null.
        if (TextUtils.isEmpty(this.bidId)) {
            this.bannerView = new UnifiedBannerView(this.activity, this.positionId, unifiedBannerADListener);
        } else {
            this.bannerView = new UnifiedBannerView(this.activity, this.positionId, unifiedBannerADListener, null, this.bidId);
        }
        this.bannerView.setRefresh(0);
        // The view is stored before loadAD is called, because onADReceive reads bannerView for the
        // price.
        this.bannerView.loadAD();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis2 > 1666765912349L) {
            System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends winPrice to the SDK as a win notification; this does nothing before loadAd has created
     * the view.
     */
    @Override
    protected void fallbackToNextSource() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.bannerView != null) {
            this.bannerView.sendWinNotification(this.winPrice);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912349L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The getParent() check stops a second doShow from adding the view again, since Android
        // rejects adding a view that already has a parent. The remove listener calls destroy once
        // the view leaves the container.
        if (this.bannerView != null && this.params != null && this.params.getBannerContainer() != null && this.bannerView.getParent() == null) {
            this.params.getBannerContainer().addView(this.bannerView);
            ViewRemoveUtil.attachRemoveListener(this.params.getBannerContainer(), this.bannerView, this::destroy);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912349L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the source type, position, winner id and price, then reports a loss to the SDK with the
     * winning price, reason code 1 and the winner's source id.
     */
    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.bannerView != null) {
            AdLog.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            this.bannerView.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912349L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // super.destroy runs first, then the SDK view is released if loadAd ever created it.
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        AdLog.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912349L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal objects by reflection down to the ad's response JSON.
    protected JSONObject extractResponseJson() throws Throwable {
        // Each step reads a named field from the object found one step earlier. Most look the
        // field up on the runtime class, but some search the superclass or the grand-superclass
        // instead. A null at any level makes the next getClass() call throw NullPointerException.
        // A final value that is not a JSONObject fails the cast with ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView bannerView = this.bannerView;
        Object level1 = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Here the lookup class is two levels above level1's runtime class rather than the class
        // itself.
        Object level2 = ReflectUtil.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectUtil.getFieldValue(level2, level2.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectUtil.getFieldValue(level3, level3.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Here the field is searched on the direct superclass of level4's runtime class.
        Object level5 = ReflectUtil.getFieldValue(level4, level4.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectUtil.getFieldValue(level5, level5.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectUtil.getFieldValue(level6, level6.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectUtil.getFieldValue(level7, level7.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level9 = ReflectUtil.getFieldValue(level8, level8.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(level9, level9.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis2 > 1666765912349L) {
            System.out.println(jCurrentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
