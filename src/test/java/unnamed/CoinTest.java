package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.step.antstep.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** CoinManager signs the user in through the user service, then asks ReportApi for the coin configs. */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {
    @Test
    public void coinConfigsAreFetchedAfterTheSignIn() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            List<Object> answers = new ArrayList<>();
            CoinManager.getInstance().fetchCoinConfigs(answers::add, error -> answers.add(error));
            for (int i = 0; i < 200 && answers.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            // first the ad-head sign-in (no user yet), then the coin config request, each a POST to the backend
            assertEquals(2, backend.received().size());
            assertTrue(backend.received().get(1), backend.received().get(1).startsWith("POST / {"));
            // the answer's list is read under a hidden key (""), so the listener hears success with no list
            assertEquals(1, answers.size());
            assertEquals(null, answers.get(0));
        } finally {
            backend.stop();
        }
    }
}
