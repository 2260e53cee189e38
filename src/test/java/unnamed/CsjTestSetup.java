package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * What the ad tests share: a position whose config is cached (no backend), loaded by an AdWorker with an on-screen
 * container through the network the app's start registered. Its sources' platform names are hidden (""), like the
 * type each network is registered under, so the last one the start registers (CSJ) serves them.
 */
public final class CsjTestSetup {

    private CsjTestSetup() {
    }

    /** Loads the position with these sources (JSON objects, comma-separated); the listener's steps go to events. */
    public static AdWorker load(Activity activity, String positionId, String sources, List<String> events)
            throws InterruptedException {
        PositionConfigCache.savePositionConfig(positionId, JSON.parseObject(
                "{\"stgId\":\"s-" + positionId + "\",\"adConfig\":[" + sources + "]}", PositionConfigBean.class));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(positionId), params, new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed " + message);
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        worker.load();
        idleUntil(events, 1);
        return worker;
    }

    public static void idleUntil(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
