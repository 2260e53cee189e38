/*
 * Chooses the ad loader for one ad source and position. When the source's type matches the one
 * supported name, the position's ad type picks which worker class is built with the same six
 * arguments; in every other case the result is null. A null source counts as an empty type and a
 * null position config as type -1, so either of them returns null without throwing.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

public class GdtAdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                        IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // Start time for measuring how long the choice takes.
        long a = System.currentTimeMillis();
        AdLoader adLoader = null;
        String srcName = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // Only one ad source is supported; any other source yields no loader
        if (srcName.equals(StringDecoder.decode(new byte[]{}, (new byte[]{})))) {
            // Codes 3, 22, 23 and 6 through 13 each build a different worker. Any other code,
            // including -1 for a missing config, leaves adLoader null.
            switch (adType) {
                case 3:
                    adLoader = new GdtInterstitialWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 22:
                    adLoader = new RewardVideoAdWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 23:
                    adLoader = new SplashAdWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 6:
                    adLoader = new GdtBannerWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 7:
                    // Type 7 builds the popup interstitial worker that wraps the SDK's unified
                    // interstitial ad.
                    adLoader = new GdtPopupInterstitialWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 8:
                    adLoader = new GdtRewardVideoAd(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 9:
                    adLoader = new TencentSplashAdWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 10:
                    adLoader = new TencentInterstitialVideoWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 11:
                    adLoader = new NativeUnifiedAdWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 12:
                    adLoader = new GdtNativeAdWorker(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
                case 13:
                    adLoader = new NativeExpressBannerAd(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                    break;
            }
        }

        // The elapsed time is printed with a suffix only when it exceeds the fixed threshold; the
        // loader is returned either way.
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1666765912361L) {
            System.out.println(c + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        // May be null, so callers must check it before use.
        return adLoader;
    }
}
