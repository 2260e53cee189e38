/*
 * Robolectric test of app start. It checks that the runtime Application is App, then fully sets up
 * LaunchActivity and drains the main looper. It then asserts that MainActivity was the next
 * activity started and that LaunchActivity is finishing.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Application starts the app, the launcher shows the splash and goes on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherGoesOnToMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Runs only main-looper tasks due at the current clock time; a delayed hand-off would need
        // the clock advanced first.
        ShadowLooper.idleMainLooper();

        // Returns null if nothing was started, and the next line would then fail with a
        // NullPointerException instead of an assertion message.
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());
    }
}
