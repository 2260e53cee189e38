/*
 * Shows a native interaction ad by reusing the loading done in ToutiaoFeedAdLoader and overriding
 * only the show step, which passes the activity to renderNativeInteraction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeInteractionAdWorker extends ToutiaoFeedAdLoader {

    public NativeInteractionAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        long startForDebug = 1666765912392L;
        if(true){
            startForDebug = System.currentTimeMillis();
        }
        // Unlike InteractionAdWorker.doShow, this method makes no null check on the activity or on
        // a loaded ad before it delegates.
        renderNativeInteraction(activity);
        if(true){
            long costForDebug = System.currentTimeMillis() - startForDebug;
            // The elapsed time is printed only when it is larger than the start constant.
            if(costForDebug > 1666765912392L){
                System.out.println(costForDebug + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
