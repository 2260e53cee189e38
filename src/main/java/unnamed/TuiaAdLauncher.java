/*
 * Looks up ITuiaAdService through ServiceLocator and passes context, journeyGUID, otherGuid and
 * scene to its launchTuia unchanged.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ITuiaAdService;

public class TuiaAdLauncher {
    public static void launchTuiaAd(Context context, String journeyGUID, int otherGuid, SceneAdPath scene) {
        long startTime=System.currentTimeMillis();
        com.telmeno.core.base.services.ServiceLocator.getService(ITuiaAdService.class).launchTuia(context, journeyGUID, otherGuid, scene);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
