package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.step.antstep.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** A scene ad page is fetched from the backend and cached; showPage hands it to the launch router, where the hidden wrapper stops it. */
@RunWith(RobolectricTestRunner.class)
public class SceneAdPageTest {
    @Test
    public void pageIsFetchedCachedAndHandedToTheLaunchRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.start();
        AtomicReference<String> page = new AtomicReference<>();
        try {
            PageLoader.getInstance(app).loadPage(37, (success, result) -> page.set(success + " " + result));
            for (int i = 0; i < 200 && page.get() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            // the request's keys are hidden (""), so the id overwrites the product id; the stand-in echoes it as the page field
            assertEquals("[POST / {\"\":37}]", backend.received().toString());
            assertEquals("true 37", page.get());
            // cached: showPage asks no more, and passes "" + page + "" to LaunchHelper; "37" is no launch JSON, so nothing starts
            PageLoader.getInstance(app).showPage(37);
            assertEquals(1, backend.received().size());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            backend.stop();
        }
    }
}
