/*
 * Picks the concrete ad loader for one ad position. It reads the source type from the AdSource and
 * the numeric ad type from the position config item. Only when the source type matches the
 * expected Baidu source string does it map ad types 2 through 14 to one loader class each. Every
 * loader receives the same six constructor arguments unchanged, and any unmatched source or type
 * yields null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 广告加载器选择器
 */
public class BaiduAdLoaderFactory {

    /**
     * Builds a fresh loader on every call; nothing is cached, so two calls for the same position
     * give two independent loaders.
     */
    public static AdLoader create(@NonNull Context context, @NonNull AdSource adSource,
                                  @NonNull PositionConfigBean.PositionConfigItem configItem,
                                  @Nullable IAdListener adListener,
                                  @NonNull AdWorkerParams adWorkerParams, String sceneAdId) {
        long na = System.currentTimeMillis();
        String adClass = "";
        // Both inputs are checked despite the non-null annotations, so a missing source leaves the
        // type string empty instead of throwing.
        if (adSource != null) {
            adClass = adSource.getSourceType();
        }
        // -1 lies outside every case below, so a missing config item always ends in a null result:
        // configItem null gives adType -1 and the switch matches nothing.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        AdLoader adLoader = null;
        // Loaders are built only for this one source type; a source from any other network skips
        // the switch and returns null.
        if (adClass.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // There is no default branch, so types below 2 or above 14, such as 1 or 15, leave
            // adLoader null. Type 8, for example, yields RewardVideoAdLoader and type 13 the
            // container-width feed loader.
            switch (adType) {
                case 2:
                    adLoader = new BaiduSplashAdLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 3:
                    adLoader = new FullScreenVideoLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 4:
                    adLoader = new BaiduFeedAdLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 5:
                    adLoader = new BaiduExpressAd(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 6:
                    adLoader = new BaiduInterstitialAdWorker(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 7:
                    adLoader = new BannerAdLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 8:
                    adLoader = new RewardVideoAdLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 9:
                    adLoader = new BaiduVideoFeedAdLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 10:
                    adLoader = new BaiduRewardFullVideoAdWorker(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 11:
                    adLoader = new BaiduDefaultStyleFeedAdWorker(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 12:
                    adLoader = new BaiduNativeFeedLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 13:
                    adLoader = new BaiduContainerWidthFeedAdLoader(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
                case 14:
                    adLoader = new BaiduFeedAdWorker(context, adSource, configItem, adListener, adWorkerParams,sceneAdId);
                    break;
            }
        }
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765912719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
