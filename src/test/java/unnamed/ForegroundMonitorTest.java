package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.utils.NetUtil;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * ForegroundMonitor times the app's use while it is in the foreground. Going to the background
 * saves the time, then stops: the relaunch check reads a flag under a hidden key (""), the same key
 * under which UsageTimer has just saved the time (a long), so reading it as a boolean throws, and no
 * relaunch is set up.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundMonitorTest {
    @Test
    public void usageIsTimedInTheForegroundAndTheBackgroundCheckStopsAtAHiddenKey() {
        NetUtil.getInstance().setPrivacyAgreed();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        long before = UsageTimer.getInstance().getTotalTime();

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertThrows(ClassCastException.class, () -> main.pause().stop());
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);

        long timed = UsageTimer.getInstance().getTotalTime() - before;
        assertTrue(String.valueOf(timed), timed >= 30_000L && timed < 31_000L);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
