/*
 * Loads a Baidu native feed ad for one ad position and turns the first returned response into the
 * loader's native ad data. The constructor binds a BaiduNativeManager to the position id, and
 * loadAfterInit then requests a feed. Its callback either records a failure and hands over to
 * loadNext, or keeps the response, sets the eCPM price for eCPM sources, builds a BaiduNativeAd
 * and tells the listener. The stored nativeResponse is shared with biddingECPMLoss and doShow,
 * which report bidding loss or win back to Baidu only after a load has succeeded.
 */
package unnamed;

import static com.syvetor.vipgift.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduNativeFeedLoader extends EcpmAdLoader {
    /**
     * Set only in onNativeLoad from a non-empty list, so it stays null after a failed load;
     * biddingECPMLoss and the show callback check for that null before reporting.
     */
    private NativeResponse nativeResponse;
    /**
     * One manager per loader instance, bound in the constructor to the position id set up by the
     * base class.
     */
    private final BaiduNativeManager nativeManager;

    @Override
    public boolean isSupportCalculateECPM() {
        long mStartLong = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long mDir = (System.currentTimeMillis() - mStartLong);
        if (mDir > 1666765912711L) {
            System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    public BaiduNativeFeedLoader(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adsource, positionConfigItem, listener, adWorkerParams, sceneAdId);
        // Must follow the super call, because positionId is read here and comes from the base
        // loader's construction.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long mStartLong = System.currentTimeMillis();
        // No options are set on the builder, so the request goes out with Baidu's default request
        // parameters.
        RequestParameters adrequest = new RequestParameters.Builder()
                .build();
        nativeManager.loadFeedAd(adrequest, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long mStartLong = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, just like onNativeFail. The
                // failure is recorded and loadNext moves on, and the return stops list.get(0) from
                // being reached on an empty list.
                if (list == null || list.size() == 0) {
                    loadFailStat(decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long mDir = (System.currentTimeMillis() - mStartLong);
                    if (mDir > 1666765912711L) {
                        System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                if (isEcpmSource()) {
                    // The price comes from the response's ECPM level and is applied only when this
                    // source is an eCPM source. For other sources the current price is left
                    // unchanged.
                    double ecpmPrice = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // nativeAdData is built before onAdLoaded fires, so a listener that reacts to the
                // load already finds the ad data in place.
                nativeAdData = new BaiduNativeAd(context,nativeResponse,adListener);
                // adListener may be null, so the loaded event is only sent when a listener is
                // present.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long mDir = (System.currentTimeMillis() - mStartLong);
                if (mDir > 1666765912711L) {
                    System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                long mStartLong = System.currentTimeMillis();
                // The reason code and message are joined into one string, which is both logged and
                // passed to loadFailStat.
                String err = reasonCode + decode(new byte[]{}, new byte[]{}) + message;
                AdLog.error(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) + err);
                loadFailStat(err);
                loadNext();
                long mDir = (System.currentTimeMillis() - mStartLong);
                if (mDir > 1666765912711L) {
                    System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int status, String message) {
                long mStartLong = System.currentTimeMillis();
                // No-ad is handled exactly like a load failure: the same error string is built,
                // the failure is recorded and the loader moves on with loadNext.
                String err = status + decode(new byte[]{}, new byte[]{}) + message;
                AdLog.error(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) + err);
                loadFailStat(err);
                loadNext();
                long mDir = (System.currentTimeMillis() - mStartLong);
                if (mDir > 1666765912711L) {
                    System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long mStartLong = System.currentTimeMillis();
                AdLog.info(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}));
                long mDir = (System.currentTimeMillis() - mStartLong);
                if (mDir > 1666765912711L) {
                    System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long mStartLong = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}));
                long mDir = (System.currentTimeMillis() - mStartLong);
                if (mDir > 1666765912711L) {
                    System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long mStartLong = System.currentTimeMillis();
                long mDir = (System.currentTimeMillis() - mStartLong);
                if (mDir > 1666765912711L) {
                    System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long mDir = (System.currentTimeMillis() - mStartLong);
        if (mDir > 1666765912711L) {
            System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void biddingECPMLoss(AdLoader pbid) {
        long mStartLong = System.currentTimeMillis();
        // The base class handles the loss first. Baidu is then told of the lost bid with the price
        // description, but only when a response was actually loaded.
        super.biddingECPMLoss(pbid);
        if (nativeResponse != null) {
            String desc = getPriceDesc();
            AdLog.debug(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) +
                    this.getSource().getSourceType() + decode(new byte[]{}, new byte[]{}) +
                    this.positionId + decode(new byte[]{}, new byte[]{}) + desc);
            nativeResponse.biddingFail(desc);
        }
        long mDir = (System.currentTimeMillis() - mStartLong);
        if (mDir > 1666765912711L) {
            System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long mStartLong = System.currentTimeMillis();
        if (nativeAdData != null) {
            // The listener is wrapped so the existing adListener callbacks still fire, while the
            // show event adds a bidding-success report.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long mStartLong = System.currentTimeMillis();
                    // The wrapped listener gets onAdShowed before the win is reported to Baidu.
                    super.onAdShowed();
                    if (isEcpmSource()) {
                        if (nativeResponse != null) {
                            AdLog.debug(AD_LOG_TAG, decode(new byte[]{}, new byte[]{}) +
                                    getSource().getSourceType() + decode(new byte[]{}, new byte[]{}) +
                                    positionId + decode(new byte[]{}, new byte[]{}) +
                                    nativeResponse.getECPMLevel());
                            // The win is reported with the response's own ECPM level, the same
                            // value parsed into the price at load time.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long mDir = (System.currentTimeMillis() - mStartLong);
                    if (mDir > 1666765912711L) {
                        System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering runs even when nativeAdData is null. In that case no show listener is
        // attached, so no bidding success is reported.
        renderNativeInteraction(activity);
        long mDir = (System.currentTimeMillis() - mStartLong);
        if (mDir > 1666765912711L) {
            System.out.println(mDir + decode(new byte[]{}, new byte[]{}));
        }

    }

}
