/*
 * The ad reports itself loaded at once and reports shown right after the page is launched. It pays
 * only on a later resume that finds the flag set, so a page closed without a reward pays nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Tuia interactive (H5) ad: nothing to preload; showing opens the Tuia page, whose script
 * calls {@code TuiAHdWebInterface.reward} to set {@link #rewardPending}; the reward is paid on return.
 */
public class TrimPathAdLoader extends AdLoader {

    /**
     * Static, so every instance shares one flag. It is volatile so a write made on another thread
     * is seen by onResume.
     */
    public static volatile boolean rewardPending;

    public TrimPathAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                            IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfig, listener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Cleared before launching so a flag left over from an earlier show cannot pay this one.
        rewardPending = false;
        TuiaAdLauncher.launchTuiaAd(activity, positionId, adStyle, null);
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    @Override
    protected void onResume() {
        if (rewardPending) {
            // Cleared before the callbacks so a second resume cannot pay twice. The reward is
            // reported before the close.
            rewardPending = false;
            if (adListener != null) {
                adListener.onRewardFinish();
                adListener.onAdClosed();
            }
        }
    }
}
