package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Frequency cap: CacheFacade -> CacheDispatcher -> RateLimitHandler. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyCapTest {
    @Test
    public void twoFinishedShowsFillTheWindowAndTheThirdIsRefused() {
        // RateLimitHandler only counts the scene and ad type named by hidden strings, which are "" at run
        // time; so "" is the scene and type here. Limit and window are both 2, so the order in which
        // CacheDispatcher hands them to setLimits does not matter; Robolectric's clock stands still.
        CacheFacade.configure(2, 2, 0, Collections.<String>emptyList());
        for (int shown = 0; shown < 2; shown++) {
            assertEquals(0, CacheFacade.checkAndShow("reward", "", "", false, true));
            CacheFacade.logEvent("reward" + shown, "", "");
            CacheFacade.trackEvent("reward" + shown, "", "", 0, "shown");
        }
        assertEquals(6, CacheFacade.checkAndShow("reward", "", "", false, true));
        // A caller that only asks whether an ad is ready is never capped.
        assertEquals(0, CacheFacade.checkAndShow("reward", "", "", true, true));
    }
}
