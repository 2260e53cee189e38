package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: an ad statistics event goes AdStatisticsReporter -> GiftManager.sendData -> statistics pipeline. */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsTest {
    @Test
    public void reportEventStopsWithoutTheSdkConfigService() throws Exception {
        // buildEventParams asks ServiceLocator for ISdkConfigService (the city); no module of the tree registers
        // one and the interface has no EmptyService, so getCity() fails before GiftManager.sendData is reached.
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> AdStatisticsReporter.reportEvent("ad_test_event", new JSONObject().put("k", "v")));
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("AdStatisticsReporter.buildEventParams"));
    }
}
