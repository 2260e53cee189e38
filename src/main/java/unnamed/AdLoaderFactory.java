/*
 * Picks and builds the ad loader for one ad placement from two inputs: the ad source's type string
 * and the position config item's numeric ad type. The ad type is only looked at when the source
 * type equals one decoded constant. It then selects one of eighteen worker classes, and each is
 * built from the same six arguments passed straight through. Any other source type, or an ad type
 * with no matching case, returns null, so callers must check the result. The method keeps no state
 * between calls.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory {

    /**
     * Every argument may be null without this method throwing, because the two inputs it reads are
     * null-checked first. The other four arguments go unchanged into the chosen worker's
     * constructor, so what a null context or listener does is up to that worker.
     */
    public static AdLoader createAdLoader(Context context,
            AdSource adSourceCache,
            PositionConfigBean.PositionConfigItem positionConfigItemCache,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String sceneAdId) {
        // Marks the start of the call so the elapsed time can be compared with the threshold just
        // before returning.
        final long methodStartTime = System.currentTimeMillis();
        // A null ad source becomes an empty type rather than null, so the equals call below cannot
        // throw a NullPointerException.
        String sourceType = adSourceCache != null ? adSourceCache.getSourceType() : "";
        // A null config item gives -1, which matches no case, so the factory returns null for it.
        int adType = positionConfigItemCache != null ? positionConfigItemCache.getAdType() : -1;

        // Stays null unless both the source-type check and one of the cases below match.
        AdLoader worker = null;
        // Only one source type is handled here, and any other source skips the switch entirely.
        // The decoded constant is the receiver-side argument of equals, and sourceType itself is
        // never null at this point.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The case labels are ad type codes with gaps. Values such as 3, 9 to 11, 13, 14, 18,
            // 19 and 24, and anything above 27, fall through without a match and leave worker
            // null.
            switch (adType) {
                case 1: {
                    worker = new TTRewardVideoWorker(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sceneAdId);
                    break;
                }
                case 2: {
                    worker = new TTSplashAdWorker(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sceneAdId);
                    break;
                }
                case 4: {
                    worker = new NativeAdWorker(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sceneAdId);
                    break;
                }
                case 5: {
                    worker = new ToutiaoFeedAdLoader(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sceneAdId);
                    break;
                }
                case 6: {
                    worker = new ExpressBannerAdWorker(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sceneAdId);
                    break;
                }
                case 7: {
                    worker = new InteractionAdWorker(context,
                                               adSourceCache, positionConfigItemCache,
                                               adListener,
                                               adWorkerParams, sceneAdId);
                    break;
                }
                // Ad type 8 builds TtDrawFeedAdLoader, which requests a single draw-feed video ad
                // and keeps the first one returned.
                case 8: {
                    worker = new TtDrawFeedAdLoader(context,
                                                    adSourceCache, positionConfigItemCache,
                                                    adListener,
                                                    adWorkerParams, sceneAdId);
                    break;
                }
                case 12: {
                    worker = new NativeExpressAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 15: {
                    worker = new AdExpressWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 16: {
                    worker = new FullScreenVideoAd2(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 17: {
                    worker = new TtFullScreenAd(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 20: {
                    worker = new TtFullScreenAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 21: {
                    worker = new FullScreenVideoAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                // Ad types 20, 21 and 22 each map to a different worker class, even though the
                // names look alike. Changing one case does not affect the others.
                case 22: {
                    worker = new PangleNativeAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 23: {
                    worker = new TTNativeExpressAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 25: {
                    worker = new DelayedNativeAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 26: {
                    worker = new NativeInteractionAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
                case 27: {
                    worker = new ToutiaoFeedSplashAdWorker(context,
                                                adSourceCache, positionConfigItemCache,
                                                adListener,
                                                adWorkerParams, sceneAdId);
                    break;
                }
            }
        }
        // Elapsed wall-clock time for the whole selection, including constructing the worker.
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        // Prints only when the elapsed time is above this threshold. Otherwise nothing is output
        // and the result is returned unchanged.
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null for an unhandled source type or ad type. Callers must handle that before
        // loading.
        return worker;
    }
}
