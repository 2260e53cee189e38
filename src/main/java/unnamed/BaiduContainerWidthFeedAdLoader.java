/*
 * Loads one Baidu feed ad sized to the banner container, wraps the first response as a video or
 * image native ad, and renders it on show. The constructor binds the native manager to the
 * inherited position id, and loadAfterInit issues the request. On success its listener fills
 * nativeResponse and nativeAdData and signals onAdLoaded; on failure it records the failure and
 * hands over to the next source via loadNext. nativeResponse is shared with the bidding hooks:
 * biddingECPMLoss reports a lost bid, and the show listener set in doShow reports a win.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduContainerWidthFeedAdLoader extends EcpmAdLoader {
    /**
     * Returns the parent's answer unchanged; this loader adds no rule of its own.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }return supportCalculateECPM;
    }

    private BaiduNativeManager baiduNativeManager;
    public BaiduContainerWidthFeedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
        // positionId is read only after super returns, so the manager uses whatever value the
        // parent constructor assigned.
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Holds the first response of the last successful load and stays null until then, which is why
     * the bidding and show paths check it.
     */
    private NativeResponse nativeResponse;
    @Override
    protected void loadAfterInit() {
        long startTime = java.lang.System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Width stays 0 when there are no params or no container, or when the container has not
        // been laid out yet. In that case no width is set on the request, while a container
        // measured at 720 px sends width 720.
        int width = 0;
        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if(bannerContainer!=null) width = bannerContainer.getWidth();
        }

        if (width > 0) {
            builder.setWidth(width);
        }
        baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the failure is recorded and
                // control passes to the next source, and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912717L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }return;
                } else {
                    // Only the first response is used; any further entries in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    // For ECPM-priced sources, the ECPM level reported with the response is parsed
                    // and stored as this source's current price.
                    if (isEcpmSource()) {
                        double price = parsePrice(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }

                    // Style type 37 is handled as video: the response is wrapped as a video native
                    // ad and its video material is preloaded, which needs the response to be an
                    // XAdNativeResponse. Every other style is wrapped as an image ad.
                    if (nativeResponse.getStyleType() == 37) {
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduVideoNativeAd(context, nativeResponse, adListener);
                                ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                    } else {
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduImageNativeAd(nativeResponse, adListener);
                            }
                    // onAdLoaded fires only after nativeAdData is set, so a show started from this
                    // callback finds the ad ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                }

                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912717L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onNativeFail(int code,String message) {
                long startTime = java.lang.System.currentTimeMillis();
                // The error code is prefixed to the message, so the log line and the failure stat
                // keep both values.
                message = code+StringDecoder.decode(new byte[]{}, new byte[]{})+message;
                AdLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                loadFailStat(message);
                loadNext();
                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912717L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onNoAd(int code,String message) {
                long startTime = java.lang.System.currentTimeMillis();
                message = code+StringDecoder.decode(new byte[]{}, new byte[]{})+message;

                AdLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                // No fill is treated exactly like a request error: it is recorded as a load
                // failure and passed on to the next source.
                loadFailStat(message);
                loadNext();
                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912717L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            /**
             * 视频下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                // Video download, download failure and landing-page close are only logged and
                // change no loader state.
                long startTime = java.lang.System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912717L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            /**
             * 视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                long startTime = java.lang.System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            /**
             * 落地页关闭
             */
            @Override
            public void onLpClosed() {
                long startTime = java.lang.System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });

            long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    protected void biddingECPMLoss(AdLoader sourceLoader) {
        long startTime = System.currentTimeMillis();
        // The parent's loss handling runs first. Baidu is then told of the loss, with the text
        // from getPriceDesc, but only if a response was actually loaded.
        super.biddingECPMLoss(sourceLoader);
        if(nativeResponse!=null) {
            String priceDesc = getPriceDesc();
            AdLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+priceDesc);
            nativeResponse.biddingFail(priceDesc);
        }
        long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = java.lang.System.currentTimeMillis();
        if (nativeAdData != null) {
            // Replaces the ad's listener with a composite that forwards to adListener and, on
            // display, also reports a bidding win priced at the response's own ECPM level.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    if(isEcpmSource() && nativeResponse!=null){
                        AdLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                        long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
        }

            // Rendering is called even when nativeAdData is null, leaving that case to
            // renderNativeView.
            renderNativeView();
            long elapsed = java.lang.System.currentTimeMillis()-startTime; if (elapsed>1666765912718L) { System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
