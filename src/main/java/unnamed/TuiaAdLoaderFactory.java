/*
 * Chooses the loader for a Tuia ad source. It builds a TrimPathAdLoader only when the source type
 * equals one fixed name and the position's ad type is 1. Every other combination, including a null
 * source or null config, returns null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class TuiaAdLoaderFactory {

    public static AdLoader create(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        long startTime = System.currentTimeMillis();
        try {
            // The defaults "" and -1 let a null source or null config fall through to a null
            // result without a NullPointerException.
            String sourceType = "";
            if (adSource != null) {
                sourceType = adSource.getSourceType();
            }
            int adType = -1;
            if (positionConfig != null) {
                adType = positionConfig.getAdType();
            }
            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // For example, with the matching source type, adType 1 yields a TrimPathAdLoader,
                // while adType 2 or the default -1 yields null.
                if (adType == 1) {
                    return new TrimPathAdLoader(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
                }
                return null;
            }
            return null;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912147L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
