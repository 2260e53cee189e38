package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An event GiftManager sends (as AdStatisticsReporter does) is cached in Room and uploaded to the backend on flush. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsPipelineTest {
    @Test
    public void loggedEventIsCachedAndUploadedOnFlush() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            GiftManager.getInstance(RuntimeEnvironment.getApplication())
                    .sendData("step_goal_reached", new JSONObject().put("steps", 10001));
            ComponentProvider.INSTANCE.get().getDataProvider().flushPending();
            for (int i = 0; i < 200 && backend.received().isEmpty(); i++) {
                Thread.sleep(25);
            }
            assertEquals(1, backend.received().size());
            String sent = backend.received().get(0);
            // one stat went up; the URL path and every key of the payload are hidden (""), and the event's
            // name, session and properties are all put under that one key, so only the last value is left
            assertTrue(sent, sent.matches("POST / \\{\"\":\\[\\{\"\":\\d+\\}\\]\\}"));
        } finally {
            backend.stop();
        }
    }
}
