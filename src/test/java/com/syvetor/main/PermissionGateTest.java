package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvetor.basis.utils.NetUtil;
import com.syvetor.step.permission.MustCheckPermissionActivity;
import com.syvetor.step.step.StepCounterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MainActivity's permission gate opens MustCheckPermissionActivity, which reports "granted" (the
 * gate asks for no permission); the granted path builds the main page, whose step engine stops at
 * getSystemService("") (a hidden service name) with the NullPointerException StepCounterManager throws.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {
    @Test
    public void gateGrantsAndThePageBuildStopsAtTheHiddenSensorService() {
        NetUtil.getInstance().setPrivacyAgreed(); // a returning user: the full SDK start is behind them
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MustCheckPermissionActivity.class.getName(), gate.getComponent().getClassName());

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(MustCheckPermissionActivity.class, gate).create());
        assertEquals(StepCounterManager.class.getName(), stop.getStackTrace()[0].getClassName());
    }
}
