package com.telmeno.core.contentsdk.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.contentsdk.ContentManager;
import com.telmeno.core.contentsdk.base.ContentConfig3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: ContentSdk.init builds ContentManager as the launcher; it stops there, as the app registers no ISdkConfigService. */
@RunWith(RobolectricTestRunner.class)
public class ContentSdkInitTest {
    @Test
    public void initStopsAtTheManagersStartEvent() {
        // the app's own start (App) has initialised the ad core, so init gets past its checks to new ContentManager(),
        // whose start event fills the city from ISdkConfigService: nothing registers one and it has no EmptyService
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> ContentSdk.init(RuntimeEnvironment.getApplication(), ContentConfig3.builder().build()));
        assertTrue(stop.getMessage(), stop.getMessage().contains("ISdkConfigService"));
        // so no launcher is installed and the platform keys are never asked for
        assertFalse(ContentSdk.getInstance() instanceof ContentManager);
    }
}
