/*
 * Loads a single Baidu feed ad through BaiduNativeManager and plugs it into the loading flow
 * inherited from EcpmAdLoader. loadAfterInit starts the request, and the listener takes one of two
 * paths. On failure it records the error with loadFailStat and then calls loadNext. On success it
 * keeps the first NativeResponse, stores its price when the source bids by eCPM, wraps it in
 * BaiduNativeAd as nativeAdData and calls onAdLoaded. nativeResponse is shared by the load
 * callback, biddingECPMLoss and the listener installed in doShow, so bidding results are reported
 * to Baidu only after a successful load. doShow then renders with style 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

public class BaiduDefaultStyleFeedAdWorker extends EcpmAdLoader {
    /**
     * Built once in the constructor for this worker's placement and reused by every loadAfterInit
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list and holds only that list's first
     * entry; the null checks in biddingECPMLoss and onAdShowed depend on this.
     */
    private NativeResponse nativeResponse;
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return supportCalculateECPM;
    }



    /**
     * positionId is an inherited field read after super(...) returns, so the manager is bound to
     * the placement held by the base class.
     */
    public BaiduDefaultStyleFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
                              AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener,  params, sceneAdId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceType;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Uses a default request with no custom parameters; results arrive only through the
        // listener below.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The return stops the method before
                // list.get(0), which would throw on an empty list. loadFailStat runs before
                // loadNext, so the stat is recorded before the next loader takes over.
                if(list == null || list.size() == 0){
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first response is used; any further entries are dropped.
                nativeResponse = list.get(0);
                // The price is stored before adListener.onAdLoaded fires, so anything that reacts
                // to the load already sees the current eCPM for this source.
                if(isEcpmSource()) {
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Wraps the response in BaiduNativeAd with the same adListener, replacing any
                // earlier nativeAdData from a previous load.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // The error text is the error code, a fixed separator from StringDecoder and
                // Baidu's message, joined in that order; onNoAd builds it the same way.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Treated exactly like onNativeFail: no ad is a load failure that hands over to the
            // next loader.
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(lowerLoader);
        if(nativeResponse != null) {
            String priceDesc = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    priceDesc);
            nativeResponse.biddingFail(priceDesc);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(nativeAdData != null) {
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isEcpmSource() && nativeResponse != null) {
                        AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported with the response's own eCPM level, only for eCPM
                        // sources with a loaded response.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // adStyle is assigned before renderNativeView, and both run even when nativeAdData is
        // null.
        adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912709l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
