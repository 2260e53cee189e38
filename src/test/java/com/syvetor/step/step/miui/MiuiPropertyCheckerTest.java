package com.syvetor.step.step.miui;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The step engine takes the MIUI source only on a Xiaomi ROM that enables it. */
@RunWith(RobolectricTestRunner.class)
public class MiuiPropertyCheckerTest {
    @Test
    public void otherRomsDoNotUseTheMiuiSource() {
        assertFalse(MiuiPropertyChecker.isMiuiPropertyEnabled());
    }
}
