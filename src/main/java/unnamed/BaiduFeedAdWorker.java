/*
 * Loads one Baidu feed ad for a position and wraps the first result as a video or image native ad
 * that can later be shown. The constructor binds a BaiduNativeManager to positionId, and
 * loadAfterInit sends the request. Its callbacks fill the shared nativeResponse and nativeAdData
 * fields on success, or record the failure and call loadNext otherwise. When the source bids, the
 * price is saved on load, a loss is reported through biddingLoss and a win through onAdShowed.
 * Most methods time themselves and print the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdWorker extends EcpmAdLoader {
    /**
     * Created once in the constructor and reused by every loadAfterInit call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first ad of the latest successful load and stays null until then, which is why the
     * bidding reports check it first.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        // The result is taken from the superclass unchanged; the timing around it does not affect
        // what is returned.
        boolean supportCalculateECPM =  super.isSupportCalculateECPM();
        long end = System.currentTimeMillis();
        if((end-start)>1666765912708L){
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public BaiduFeedAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, sourceConfig, positionConfigItem,adListener,adWorkerParams,sceneAdId);
        // positionId is an inherited field, and the super constructor has already run at this
        // point, so its value is available here.
        nativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        // An empty builder, so the request goes out with the SDK's default parameters.
        RequestParameters requestParameters = new RequestParameters
                .Builder()
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failure: it is recorded, loadNext moves on, and
                // the early return keeps list.get(0) from being reached.
                if (list == null || list.size()==0 ){
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long end = System.currentTimeMillis();
                    if((end-start)>1666765912708L){
                        System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any other responses in the list are
                // ignored.
                nativeResponse = list.get(0);
                //竞价模式时
                if (isEcpmSource()) {
                    //保存广告价格
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    // In bidding mode the level string from getECPMLevel is turned into a number
                    // by parsePrice and stored as this source's price.
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Style type 37 gets the video wrapper and a preload of its material; the cast
                // requires the response to be an XAdNativeResponse.
                if(nativeResponse.getStyleType() == 37) {
                    AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduVideoNativeAd(context, nativeResponse,adListener);
                    ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                } else {
                    AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduImageNativeAd(nativeResponse,adListener);
                }
                // The listener is notified only after nativeAdData is assigned, so a show started
                // from onAdLoaded finds the wrapper ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if((end-start)>1666765912708L){
                    System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                long start = System.currentTimeMillis();
                // Joins the code, a decoded separator and the message; for example, code 3 with
                // message "x" gives "3", then the separator, then "x".
                String detail = code+ StringDecoder.decode(new byte[]{}, new byte[]{})+msg;
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                // The failure is recorded before loadNext, in the same order as the empty-list
                // case.
                loadFailStat(detail);
                loadNext();
                long end = System.currentTimeMillis();
                if((end-start)>1666765912708L){
                    System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long start = System.currentTimeMillis();
                String detail = code+ StringDecoder.decode(new byte[]{}, new byte[]{})+msg;
                AdLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+ detail);
                // onNoAd is handled the same way as onNativeFail.
                loadFailStat(detail);
                loadNext();
                long end = System.currentTimeMillis();
                if((end-start)>1666765912708L){
                    System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if((end-start)>1666765912708L){
                    System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if((end-start)>1666765912708L){
                    System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if((end-start)>1666765912708L){
                    System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This measures only the call to loadFeedAd; the callbacks time themselves separately.
        long end = System.currentTimeMillis();
        if((end-start)>1666765912708L){
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Marks this loader as a feed source for the superclass.
        AdSourceType type = AdSourceType.FEED;
        long end = System.currentTimeMillis();
        if((end-start)>1666765912708L){
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long start = System.currentTimeMillis();
        // The superclass handles the loss first, and the SDK is told afterwards.
        super.biddingECPMLoss(winner);

        if (nativeResponse != null) {
            // The string from getPriceDesc is sent to biddingFail, and nothing is reported if no
            // ad was loaded.
            String price = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+price);
            //竞价失败时上报
            nativeResponse.biddingFail(price);
        }
        long end = System.currentTimeMillis();
        if((end-start)>1666765912708L){
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Events go on to adListener through CompositeAdListener; this override adds a win
            // report after super.onAdShowed has forwarded the show.
            nativeAdData.setListener(new CompositeAdListener(adListener,null){
                @Override
                public void onAdShowed() {
                    long start = System.currentTimeMillis();
                    super.onAdShowed();

                    // The win is reported only in bidding mode with a loaded response, using that
                    // ad's own ECPM level as the price.
                    if (BaiduFeedAdWorker.this.isEcpmSource() && nativeResponse != null) {
                        AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+BaiduFeedAdWorker.this.getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long end = System.currentTimeMillis();
                    if((end-start)>1666765912708L){
                        System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The style is set before renderNativeView, which runs even when nativeAdData is null.
        adStyle = 2;
        renderNativeView();
        long end = System.currentTimeMillis();
        if((end-start)>1666765912708L){
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
