/*
 * Wraps an express native ad from the qq.e ad SDK as a banner source for the inherited loader.
 * loadAd builds an SDK listener, sizes the request to the banner container's inner width, and asks
 * for one ad. A successful load stores the first returned view in adView, reports its eCPM, sets
 * loadSucceed and tells adListener; an empty result or an error moves on through loadNext. adView
 * is the state the other methods share: doShow, the bidding notifications and destroyAd skip their
 * work while it is null, and readAdInfo throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressBannerAd extends GdtRewardVideoLoader {
    /**
     * Set only by onADLoaded; stays null until a load returns at least one view.
     */
    private NativeExpressADView adView;
    
    public NativeExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener outerListener, AdWorkerParams p, String sceneAdId) {
        super(context, adSource, sourceConfig, outerListener, p, sceneAdId);
    }
    
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
    try {
        // Any Throwable from the reflection chain in readAdInfo passes straight to the caller.
        return readAdInfo();
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
    try {
        // The SDK calls back into this listener; every callback writes a log line and only some
        // forward to adListener.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();
            try {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, so the next source is tried and
                // loadSucceed stays unchanged.
                if (list == null || list.isEmpty()){
                    loadNext();
                    return;
                }
                // Only the first view is kept, which matches the single ad requested by loadAD(1).
                adView = list.get(0);
                AdData data = adView.getBoundData();
                // The price is reported only when the SDK bound ad data to the view; otherwise no
                // eCPM is applied.
                if (data != null) {
                    applyEcpmPrice(data.getECPM(),data.getECPMLevel());
                }
                // The flag is set before adListener hears of the load, so a listener that checks
                // it during onAdLoaded sees true.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } finally {
                if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdShowed();
            }
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdClicked();
            }
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdClosed();
            }
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        @Override
        public void onNoAD(AdError adError) {
            long startTime = System.currentTimeMillis();
        try {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrackingRequest("", 0, 3);
            loadNext();
            loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
    } finally {
            if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }
    };
        // The Activity is preferred; the application context is used only when no Activity was
        // given.
        ContextWrapper ac = activity != null ? activity : application;
        // Default request width in dp, used when there is no container or it has no measured width
        // yet.
        int configW = 320;
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer != null) {
            // Inner width in pixels, for example 1080 minus 24 left and 24 right padding gives
            // 1032; at a density of 3 this converts to 344 dp.
            int w = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            // A container that has not been laid out reports a width of 0, so the default width is
            // kept.
            if (w > 0) {
                configW = SizeUtils.px2dp(w);
            }
        }
        NativeExpressAD mNativeExpressAD;
        // The bid id variant of the constructor is chosen only when a non-empty bidId exists; the
        // height is left for the SDK to fit.
        if (TextUtils.isEmpty(bidId)) {
            mNativeExpressAD = new NativeExpressAD(ac, new ADSize(configW, ADSize.AUTO_HEIGHT), positionId, listener);
        } else {
            mNativeExpressAD = new NativeExpressAD(ac, new ADSize(configW, ADSize.AUTO_HEIGHT), positionId, listener, bidId);
        }
        mNativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // Requests exactly one ad; the result arrives asynchronously in onADLoaded or onNoAD.
        mNativeExpressAD.loadAD(1);
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    @Override
    protected void fallbackToNextSource() {  
        long startTime = System.currentTimeMillis();
    try {
        if (adView != null) {
            adView.sendWinNotification(winPrice);
        }
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
    try {
        return true;
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        long startTime = System.currentTimeMillis();
    try {
        if (adView != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            adView.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
    try {
        // Guards against showing twice: a view that already has a parent is left where it is, and
        // missing params or a missing ad end the call silently.
        if (adView == null || adView.getParent() != null || params == null) {
            return;
        }
        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer != null) {
            // Rendering starts before the view is attached; render results only reach the log
            // callbacks above.
            adView.render();
            FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // A full-width, content-height wrapper is centred in the container, and the ad view is
            // centred inside it at its own size.
            FrameLayout container = new FrameLayout(activity);
            containerLayoutParams.gravity = Gravity.CENTER;
            bannerContainer.addView(container, containerLayoutParams);
            FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            adViewLayoutParams.gravity = Gravity.CENTER;
            container.addView(adView, adViewLayoutParams);
            // Registers destroyAd with ViewRemoveUtil for the wrapper and ad view, so the SDK view
            // is destroyed through that helper rather than in this method.
            ViewRemoveUtil.attachRemoveListener(container,adView, this::destroyAd);
        }
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * Releases the SDK view; adView itself is not cleared, so later calls still see the same, now
     * destroyed, object.
     */
    private void destroyAd() {
        long startTime = System.currentTimeMillis();
    try {
        if (adView != null) {
            adView.destroy();
        }
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    // Walks the SDK's internal objects by reflection to reach the ad's extra info
    protected JSONObject readAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
    try {
        // Each step calls a method on the previous result; a null adView or a null intermediate
        // result throws NullPointerException from getClass.
        Object delegate = ReflectUtil.invoke(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtil.invoke(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adProduct = ReflectUtil.invoke(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last method is looked up on the superclass of the third object, and its result is
        // cast to JSONObject, so any other type raises ClassCastException.
        return (JSONObject) ReflectUtil.invoke(adProduct, adProduct.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {
        if (System.currentTimeMillis() - startTime > 1666765912354L) {System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

}
