package com.syvetor.step.step;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The step engine is built once, when first asked for, before it picks a step source. */
@RunWith(RobolectricTestRunner.class)
public class StepEngineTest {
    @Test
    public void engineStopsAtTheHiddenSensorServiceName() {
        // StepCounterManager's constructor asks getSystemService(<hidden>): the name is "" at run time, so it
        // gets null and throws before picking a source (MIUI, vendor, sensor); no step count is ever read.
        NullPointerException stop = assertThrows(NullPointerException.class, StepCounterManager.Companion::getInstance);
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("StepCounterManager.<init>"));
    }
}
