/*
 * Reuses GdtRewardVideoAd and only labels its ads with the reward-video source type. The
 * constructor passes every argument straight to the base class, and getAdSourceType, its only
 * override, returns AdSourceType.REWARD_VIDEO on each call.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class RewardVideoAdWorker extends GdtRewardVideoAd {

    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, params, sceneAdId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long timeStart = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912352L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
