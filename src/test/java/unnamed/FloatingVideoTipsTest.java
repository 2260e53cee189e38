package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video tips ask RemoteConfigLoader for the floating config before FloatingAdWindow shows its window. */
@RunWith(RobolectricTestRunner.class)
public class FloatingVideoTipsTest {
    @Test
    public void tipsStopAtTheHiddenConfigPath() throws Exception {
        com.step.antstep.backend.BackendServer backend = com.step.antstep.backend.BackendServer.start();
        FloatingAdWindow window = FloatingAdWindow.getInstance(RuntimeEnvironment.getApplication());
        window.show("watch to the end");
        // The config path is hidden (""), so the request goes to the bare host.
        for (int i = 0; i < 250 && backend.received().isEmpty(); i++) Thread.sleep(20);
        assertEquals("GET /", backend.received().get(0).substring(0, 5));
    }
}
