/*
 * Checks the cumulative step total: StepCounter starts against a local BackendServer, the looper
 * is pumped until the sensor registration throws, and then two registerDelayed calls for a start
 * three days back must both report three days of 9,999 plus today's recorded steps.
 */
package com.syvetor.step.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.step.antstep.backend.BackendServer;
import com.syvetor.step.step.inner.StepCounter;
import com.syvetor.step.step.inner.StepRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The total since first use credits 9,999 template steps for each unrecorded day, once. */
@RunWith(RobolectricTestRunner.class)
public class StepDaysTotalTest {
    @Test
    public void unrecordedDaysAreCreditedFromTheTemplateAndNotCountedTwice() throws Exception {
        // Pins the default zone to UTC so the day boundaries used for counting days are the same
        // on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        BackendServer backend = BackendServer.start();
        StepCounter source = new StepCounter();
        source.start(); // asks the server for a seed, then stores today's record
        RuntimeException stop = null;
        // Pumps the looper up to 200 times, 25 ms apart (about five seconds), until a
        // RuntimeException escapes; if none does, stop stays null and the assertion below fails.
        for (int i = 0; i < 200 && stop == null; i++) {
            try {
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                stop = e; // the sensor registration that follows gets getSystemService(<hidden>) == null
            }
            Thread.sleep(25);
        }
        assertTrue(String.valueOf(stop), stop instanceof NullPointerException
                && Arrays.toString(stop.getStackTrace()).contains("StepSensorCounter.start"));

        // Exactly 72 hours back in milliseconds: 3 * 24 * 3600 * 1000 = 259,200,000.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        AtomicInteger first = new AtomicInteger(-1);
        AtomicInteger second = new AtomicInteger(-1);
        source.registerDelayed(threeDaysAgo, total -> { first.set(total); return kotlin.Unit.INSTANCE; });
        source.registerDelayed(threeDaysAgo, total -> { second.set(total); return kotlin.Unit.INSTANCE; });
        int today = StepRecorder.Companion.getInstance().getCurrentSteps();
        assertEquals(3 * 9999 + today, first.get());
        assertEquals(first.get(), second.get());
        backend.stop();
    }
}
