package com.telmeno.core.adcore.core.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telmeno.core.adcore.core.AdCoreContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch JSON: dispatchLaunch reads its params, then every LaunchChain handler and HandleDoLaunchContent stop at the hidden action names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJsonTest {
    @Test
    public void dispatchReadsParamsThenTheChainStopsAtHiddenActions() {
        Application app = RuntimeEnvironment.getApplication();
        // the params key, the trace-id key and the exit-host key are all hidden (""), so {"": true} feeds all three
        LaunchHelper.dispatchLaunch(app, "{\"\":{\"\":true,\"k\":1}}");
        Intent started = shadowOf(app).getNextStartedActivity();
        // the exit-host flag starts the host's launch activity (as set up by the app's SdkService)
        assertEquals(AdCoreContext.getConfig().getLaunchActivity().getName(), started.getComponent().getClassName());
        // each handler's action must be non-empty and equal a hidden name (""), so the chain takes nothing
        assertFalse(LaunchChain.launch(app, "{\"\":\"withdraw\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // the content handler's action name is hidden too: "" matches, but the payload (under the same key) is empty
        assertTrue(HandleDoLaunchContent.launch(app, "{}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
