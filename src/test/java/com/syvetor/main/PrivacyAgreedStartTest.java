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
 * J2: creating MainActivity runs AppInitializer.onPrivacyAgreed, the full SDK start. It records the
 * consent, then stops where it starts the alarm service: that service joins StatsReporter, which is
 * not in the build until the ad engine is, so it is not registered yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreedStartTest {
    @Test
    public void mainActivityStartsTheFullSdk() {
        assertFalse(NetUtil.getInstance().isPrivacyAgreed());

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(MainActivity.class).create());

        assertTrue(NetUtil.getInstance().isPrivacyAgreed());
        assertTrue(stop.getMessage().contains("getAlarmService"));
    }
}
