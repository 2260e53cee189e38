/*
 * Maps an ad source plus a position config to one `AdLoader` implementation. Only when the source
 * type equals a decoded constant does it switch on the config's ad type. Codes 1, 2, 3, 4, 5, 7, 9
 * and 10 each build one loader from the same six arguments. Any other code, a null config or a
 * non-matching source yields null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class KsAdLoaderFactory {
    public static AdLoader createLoader(Context context, AdSource element, PositionConfigBean.PositionConfigItem configItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId){
        long start = System.currentTimeMillis();
        AdLoader loader = null;
        // Null arguments fall back to "" and -1 instead of throwing. A null config therefore
        // reaches no case below.
        String source = element!=null?element.getSourceType():"";
        int adType = configItem!=null?configItem.getAdType():-1;
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // There is no default branch. Codes such as 6 or 8 leave `loader` null, so callers
            // must handle a null result.
            switch (adType){
                case 1:
                    loader = new KsRewardVideoAdWorker(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                case 2:
                    loader = new KsSplashAdWorker(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                case 3:
                    loader = new KsFullScreenVideoAdapter(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                case 4:
                    loader = new KsNativeAdLoader(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                case 5:
                    loader = new KsFeedAdLoader(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                case 7:
                    loader = new KsInterstitialAdWorker(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                case 9:
                    loader = new KsDrawAdAdapter(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
                // Code 10 builds a different reward video class from code 1.
                case 10:
                    loader = new KsRewardVideoWorker(context, element, configItem, listener, workerParams, sceneAdId);
                    break;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1666765912698L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
