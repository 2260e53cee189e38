package com.syvetor.step.consts.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The step debug screen hosts StepMainFragment, which reads live steps, total steps and days. */
@RunWith(RobolectricTestRunner.class)
public class StepScreenTest {
    @Test
    public void screenIsDeclaredAndItsFragmentStopsAtTheStepEngine() {
        Activity menuHost = Robolectric.buildActivity(Activity.class).setup().get();
        StepDebugInformationActivity.start(menuHost); // as the step debug menu's button does
        Intent started = shadowOf(menuHost).getNextStartedActivity();
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0);
        assertEquals(StepDebugInformationActivity.class.getName(), declared.activityInfo.name);

        // the fragment's onViewCreated asks StepCounterManager for the steps; the engine cannot be built
        // because getSystemService(<hidden>) gets "" and returns null, so the screen never shows a count
        RuntimeException stop = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(StepDebugInformationActivity.class, started).setup());
        Throwable cause = stop;
        while (cause.getCause() != null && !(cause instanceof NullPointerException)) {
            cause = cause.getCause();
        }
        assertTrue(String.valueOf(stop), cause instanceof NullPointerException
                && Arrays.toString(cause.getStackTrace()).contains("StepCounterManager.<init>"));
    }
}
