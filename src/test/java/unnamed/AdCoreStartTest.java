package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.step.antstep.backend.BackendServer;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J14 and J16: after the consent the ad core keeps the configs the backend answers and preloads the listed positions. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreStartTest {
    @Test
    public void theStartAfterConsentKeepsTheLoaderConfigAndPreloadsTheCachePositions() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // the ad config lists the positions to preload
            post(backend.baseUrl() + "api/ad/config", "{\"cachePositionList\":[\"pos-9\"]}");
            Robolectric.buildActivity(Activity.class).setup();
            assertNull(PositionConfigCache.loadAdLoaderConfig());
            assertNull(PositionConfigCache.loadPositionConfig("pos-9"));

            // the consent starts the ad core's configs and preload, then the start stops in the alarm service (J2)
            assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MainActivity.class).create());
            for (int i = 0; i < 200 && PositionConfigCache.loadPositionConfig("pos-9") == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertTrue(backend.received().contains("GET /api/ad/config "));
            // J16: the preload loaded pos-9 through an AdWorker: its config came back from the backend and was kept;
            // the answer's keys are hidden, so it names no source and the preload ends there
            assertTrue(PositionConfigCache.loadPositionConfig("pos-9").isEmpty());
            // J14: the loader config the backend answered is kept (its keys are hidden too, so it holds defaults)
            for (int i = 0; i < 200 && PositionConfigCache.loadAdLoaderConfig() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals(0, PositionConfigCache.loadAdLoaderConfig().biddingMode);
        } finally {
            backend.stop();
        }
    }

    private static void post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }
}
