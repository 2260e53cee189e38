/*
 * Loads and shows a Baidu splash ad for one ad position as one source in the ad loading chain,
 * built on EcpmAdLoader. loadAfterInit sizes the request to the screen, creates the SplashAd with
 * a listener and starts the load. The listener turns SDK events into adListener calls, and on
 * failure it records the failure and hands over to the next loader. The splashAd field is shared
 * by loading, showing, the bidding loss report and destroy, so doShow relies on loadAfterInit
 * having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BaiduSplashAdLoader extends EcpmAdLoader {
    /**
     * Set only in loadAfterInit, so it is null before loading; the bidding loss and destroy paths
     * check for null, but doShow does not.
     */
    private SplashAd splashAd;

    @Override
    public boolean isSupportCalculateECPM() {
        // Only delegates, so whether ECPM is calculated is decided by the parent class.
        return super.isSupportCalculateECPM();
    }

    public BaiduSplashAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Height and width are in dp from the current configuration, so a screen 360 dp wide sends
        // width 360.
        builder.setHeight(context.getResources().getConfiguration().screenHeightDp);
        builder.setWidth(context.getResources().getConfiguration().screenWidthDp);
        // Each of the three extras is a key and a value returned by StringDecoder.decode.
        builder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The application context is passed rather than the activity context, so the SDK ad object
        // does not hold on to the caller's context.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            /**
             * 请求广告成功
             */
            @Override
            public void onADLoaded() {

            }

            /**
             * 广告请求失败
             */
            @Override
            public void onAdFailed(String arg0) {
                // A failed request logs the reason, records it as a load failure, then loadNext
                // passes the request on to the next source.
                AdLog.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0);
                loadFailStat(arg0);
                loadNext();
            }

            /**
             * 广告已缓存成功
             */
            @Override
            public void onAdCacheSuccess() {
                // Success is reported to adListener only here, once the ad is cached; onADLoaded
                // does nothing.
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed from the SDK's ECPM level and stored before onAdLoaded, so
                // it is already set when the listener reacts.
                if (isEcpmSource()) { // 设置ecpm
                    double ecpm = parsePrice(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 广告已缓存失败
             */
            @Override
            public void onAdCacheFailed() {
            }

            /**
             * splash广告点击关闭
             */
            @Override
            public void onLpClosed() {
                // Closing the landing page is only logged and is not passed to adListener.
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 成功曝光
             * 在曝光成功回调上汇报竞胜的价格
             */
            @Override
            public void onAdPresent() {
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {
                    AdLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    // On exposure the ad reports its own ECPM level as the winning bid price.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());//bidding专用
                }
            }

            /**
             * 广告消失。
             */
            @Override
            public void onAdDismissed() {
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The ad's disappearance is passed on as the ad being closed.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        splashAd.load();

    }



    @Override
    protected void biddingECPMLoss(AdLoader top2Loader) {
        // The parent's loss handling runs first, then the SDK is told of the loss with the text
        // from getPriceDesc.
        super.biddingECPMLoss(top2Loader);
        if (splashAd != null) {
            String priceRequest = getPriceDesc();
            AdLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceRequest);
            splashAd.biddingFail(priceRequest);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The ad can only be drawn into the container from params; without one, the method logs,
        // shows a debug toast and returns without showing, so no show callback follows.
        if (params.getBannerContainer() == null) {
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.error(AD_LOG_TAG, tip);
            debugToast(tip);
            return;
        }
        splashAd.show(params.getBannerContainer());

    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
