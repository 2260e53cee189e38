/*
 * Ad worker that reuses the express banner loading and display it inherits unchanged and only
 * changes the ad height it starts with.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class DelayedNativeAdWorker extends ExpressBannerAdWorker {

    public DelayedNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, sceneAdId);
        // Replaces the height set by the parent constructor, so anything that reads adHeight after
        // construction uses 45.
        adHeight = 45;
    }
}
