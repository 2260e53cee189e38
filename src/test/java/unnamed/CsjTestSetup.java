package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** What AdWorker hands a CSJ loader: the network (its stand-in SDK needs no start) and params with an on-screen container. */
final class CsjTestSetup {

    private CsjTestSetup() {
    }

    static AdSource source() {
        return new AdSource("CSJ", null) {
            @Override
            protected void doInit(Context context, AdConfig config) {
                onInitSucceed();
            }
        };
    }

    static AdWorkerParams paramsOnScreen(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return params;
    }

    static void idleUntil(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
