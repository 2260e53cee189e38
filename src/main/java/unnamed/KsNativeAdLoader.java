/*
 * Loads one Kuaishou native ad through the SDK load manager, passing the request through
 * runIfSdkReady first. It wraps the first returned ad for the listener and renders it on show. On
 * an error or an empty result it calls loadNext and records the failure. The loaded ad is kept in
 * a field that the advertiser-info lookup depends on, so that lookup must follow a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingRewardLoader {

    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds and
     * getAdvertisersInformation would then throw.
     */
    private KsNativeAd ksNativeAd;

    public KsNativeAdLoader(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, config, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadNonBidding() {

        runIfSdkReady(() -> fetchBidToken());
    }

    private void fetchBidToken() {

        KsAdSDK.getLoadManager().loadNativeAd(buildRewardScene().build(), new KsLoadManager.NativeAdListener() {


            @Override
            public void onError(int code, String message) {
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                loadFailStat( code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // A null list, an empty list and a null first entry all count as a failure, and
                // only the first ad is ever used.
                if (null == list || list.isEmpty() || list.get(0) == null) {
                    loadNext();
                    loadFailStat( StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {

                    ksNativeAd = list.get(0);

                    // Wraps the ad with the listener and stores it in the inherited nativeAdData
                    // field.
                    nativeAdData = new KuaishouNativeAd(ksNativeAd, adListener);

                    // The loaded event fires only when a listener was supplied.
                    if(adListener!=null){
                        adListener.onAdLoaded();
                    }
                }

            }});
    }

    @Override
    public boolean isSupportCalculateECPM() {

        return true;
    }

    /**
     * 展示广告
     */
    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }



    @Override
    protected Object getAdvertisersInformation() throws Throwable{

        // read the SDK's ad info through its private field
        Field nativeAd = ksNativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        nativeAd.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than AdInfo, and
        // any reflection error propagates through the throws clause.
        return (AdInfo) nativeAd.get(ksNativeAd);
    }

}
