package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.step.antstep.backend.BackendServer;
import com.syvetor.main.MainActivity;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** After the consent the ad core keeps the configs the backend answers and preloads the listed positions for the pages. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreStartTest {
    @Test
    public void theStartAfterConsentKeepsTheConfigsAndHandsThePreloadedAdToAPage() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // the ad config lists the position to preload; the backend answers its position config
            backend.hold("/api/ad/config", new JSONObject("{\"showButton\":true,\"cachePositionList\":[\"pre-1\"]}"));
            backend.hold("/", new JSONObject(
                    "{\"stgId\":\"s-pre\",\"adConfig\":[{\"adPlatform\":\"\",\"adType\":1,\"adId\":\"a-9\"}]}"));
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            assertNull(PositionConfigCache.loadPositionConfig("pre-1"));

            // the consent starts the ad core's configs and preload, then the start stops in the alarm service
            assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MainActivity.class).create());
            for (int i = 0; i < 200 && AdCacheManager.getInstance().getLoader("pre-1") == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            AdLoader preloaded = AdCacheManager.getInstance().getLoader("pre-1");
            assertNotNull(preloaded);
            // what the backend answered is kept: the ad config and the preloaded position's config
            assertTrue(AdConfigManager.getInstance(page).getConfigBean().isShowButton());
            assertEquals("s-pre", PositionConfigCache.loadPositionConfig("pre-1").getStgId());

            // a page's worker that allows the cache takes the preloaded ad instead of loading anew
            AdWorkerParams params = new AdWorkerParams();
            params.setUseCache(true);
            AdWorker worker = new AdWorker(page, new SceneAdRequest("pre-1"), params);
            worker.load();
            assertSame(preloaded, worker.getAdLoader());
            assertNull(AdCacheManager.getInstance().getLoader("pre-1"));
        } finally {
            backend.stop();
        }
    }
}
