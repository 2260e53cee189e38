package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ad statistics event goes AdStatisticsReporter -> GiftManager.sendData -> statistics pipeline -> backend. */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsTest {
    @Test
    public void adEventReachesTheBackendThroughTheStatisticsPipeline() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // buildEventParams adds the city from the SDK config service the app registers at its start
            AdStatisticsReporter.reportEvent("ad_test_event", new JSONObject().put("k", "v"));
            ComponentProvider.INSTANCE.get().getDataProvider().flushPending();
            for (int i = 0; i < 200 && backend.received().isEmpty(); i++) {
                Thread.sleep(25);
            }
            assertEquals(1, backend.received().size());
            assertTrue(backend.received().get(0), backend.received().get(0).startsWith("POST / {\"\":[{"));
        } finally {
            backend.stop();
        }
    }
}
