/*
 * Loads one Baidu native feed video ad sized to the screen width at a 16:9 ratio. The first
 * response is wrapped in a BaiduVideoNativeAd and adListener is told the ad loaded; a null or
 * empty result, or either failure callback, records the failure and passes control to the next
 * source through loadNext. For ECPM sources the price comes from the response's ECPM level. The
 * same nativeResponse field is later reported to Baidu as a bidding loss, or as a bidding success
 * when the ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduVideoFeedAdLoader extends EcpmAdLoader{

    /**
     * Set only in onNativeLoad, to the first response of the list. It stays null until a load
     * succeeds, which is why biddingECPMLoss and the show listener check it before use.
     */
    private NativeResponse nativeResponse;

    /**
     * Returns the base class answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long j = System.currentTimeMillis();
        boolean bRet = super.isSupportCalculateECPM();
        long k = System.currentTimeMillis()-j;if (k>1666765912715L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return bRet;}
    /**
     * One manager per loader, built in the constructor and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;
    public BaiduVideoFeedAdLoader(Context context, final AdSource adSource,PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener lis, AdWorkerParams params, String sceneAdId){
        super(context,adSource,positionConfigItem,lis,params,sceneAdId);
        // Runs after the super constructor, so positionId is whatever value the base class holds
        // once its constructor has finished.
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    /**
     * Always true for this loader, whatever the loaded response contains.
     */
    @Override
    protected boolean isVideo() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis()-j;if (k>1666765912715L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return true;}
    /**
     * Starts an asynchronous feed request; the result arrives only through the listener callbacks
     * below, never through a return value.
     */
    @Override
    protected void loadAfterInit() {
        long j = System.currentTimeMillis();
        int  appScreenWidth = ScreenUtils.getAppScreenWidth();
        // The height is the width divided by 16/9, truncated by the int cast. For example, a width
        // of 1080 gives 1080 / 1.777… = 607.5, so the height is 607.
        int appScreenHeight = (int)(appScreenWidth/(16/9f));
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth(appScreenWidth)
                .setHeight(appScreenHeight).build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long j = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null or empty list counts as a failure. It takes the same path as
                // onNativeFail: the failure is recorded, the next source is tried, and
                // nativeResponse and nativeAdData are left untouched.
                if(list == null || list.size() == 0){
                    String errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
                    loadFailStat(errorMsg);
                    loadNext();
                    long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
                }
                // Only the first response is used; any further responses in the list are dropped.
                nativeResponse = list.get(0);
                // The price is parsed and stored only for ECPM sources, so other sources keep
                // whatever price the base class already holds.
                if(isEcpmSource()){
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                // nativeAdData is assigned before adListener.onAdLoaded runs, so code that reacts
                // to the load already finds the wrapped ad. The video material is preloaded before
                // the load is announced, but onAdLoaded does not wait for that download to finish.
                nativeAdData = new BaiduVideoNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                // adListener may be null, and in that case the load succeeds without any notice.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
            }

            @Override
            public void onNativeFail(int code, String message) {
                long j = System.currentTimeMillis();
                // The message is the numeric code, a fixed separator and the SDK message; onNoAd
                // builds it the same way.
                String errorMsg = code + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                // The call order is loadFailStat then loadNext, so the failure is recorded for
                // this source before the next source starts.
                loadFailStat(errorMsg);
                loadNext();
                long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
            }

            @Override
            public void onNoAd(int code, String message) {
                long j = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
            }

            @Override
            public void onVideoDownloadSuccess() {
                long j = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
            }

            @Override
            public void onVideoDownloadFailed() {
                long j = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
            }

            // 介绍页被关闭
            @Override
            public void onLpClosed() {
                long j = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
            }
        });
        long k = System.currentTimeMillis()-j;if (k>1666765912715L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
    }

    /**
     * The base class handles the loss first. The Baidu response is then told it lost, with the
     * price description from getPriceDesc. Nothing is reported to Baidu when no response was
     * loaded.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long j = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if(nativeResponse != null){
            String priceDesc = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+getSource().getSourceType()+ StringDecoder.decode(new byte[]{},new byte[]{})+positionId+ StringDecoder.decode(new byte[]{},new byte[]{})+priceDesc);
            nativeResponse.biddingFail(priceDesc);
        }
        long k = System.currentTimeMillis()-j;if (k>1666765912715L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
    }

    /**
     * Shows the ad inside the banner container taken from params.
     */
    @Override
    protected void doShow(Activity activity) {
        long j = System.currentTimeMillis();
        // Without params or a banner container, the show is handled like a load failure: it is
        // logged, recorded, passed to the next source and returned early, without rendering.
        if(params == null || params.getBannerContainer() == null){
            String msg = StringDecoder.decode(new byte[]{},new byte[]{});
            AdLog.error(AD_LOG_TAG, msg);
            loadFailStat(msg);
            loadNext();
            long k = System.currentTimeMillis()-j;if (k>1666765912715L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
        }
        if(nativeAdData != null){
            // The wrapper keeps forwarding events to adListener through super.onAdShowed. On top
            // of that, once the ad is shown for an ECPM source, it reports a bidding win to Baidu
            // at the response's own ECPM level.
            nativeAdData.setListener(new CompositeAdListener(adListener,null){
                @Override
                public void onAdShowed() {
                    long j = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isEcpmSource() && nativeResponse != null) {
                        AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+getSource().getSourceType()+ StringDecoder.decode(new byte[]{},new byte[]{})+positionId+ StringDecoder.decode(new byte[]{},new byte[]{})+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long k = System.currentTimeMillis()-j;if (k>1666765912714L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
                }
            });

        }
        // Called even when nativeAdData is null, because only the listener wrapping depends on it.
        renderNativeView();
        long k = System.currentTimeMillis()-j;if (k>1666765912715L) {System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));}return;
    }
}
