package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Creating MainActivity runs AppInitializer.onPrivacyAgreed, the full SDK start. It records the
 * consent and starts the SDKs, then stops in the alarm service's periodic report: StatsReporter asks
 * AlarmSchedulerManager for a scheduler under a hidden name (""), which it refuses (null).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreedStartTest {
    @Test
    public void mainActivityStartsTheFullSdk() {
        assertFalse(NetUtil.getInstance().isPrivacyAgreed());

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(MainActivity.class).create());

        assertTrue(NetUtil.getInstance().isPrivacyAgreed());
        assertTrue(stop.getMessage().contains("StatsReporter.scheduler"));
    }
}
