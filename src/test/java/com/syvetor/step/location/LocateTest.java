package com.syvetor.step.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.step.antstep.standin.ShadowAmapLocationManager;
import com.syvetor.basis.utils.NetUtil;
import com.syvetor.main.MainActivity;
import com.syvetor.step.permission.LocationPermissionActivity;
import com.syvetor.step.permission.MustCheckPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MainActivity's gate lets the page through, which sets up the AMap client (StepMainBusinessService.f());
 * each locate then goes through the location permission screen to a device fix, given back as an AddressBean.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAmapLocationManager.class)
public class LocateTest {
    @Test
    public void twoFixesGiveTwoAddresses() {
        Application app = RuntimeEnvironment.getApplication();
        NetUtil.getInstance().setPrivacyAgreed();
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent gate = shadowOf(app).getNextStartedActivity();
        // the page build after the client is made stops in StepCounterManager (getSystemService(""), see PermissionGateTest)
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MustCheckPermissionActivity.class, gate).create());

        LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        List<AddressBean> addresses = new ArrayList<>();
        for (double[] at : new double[][]{{30.25, 120.17}, {39.9, 116.4}}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(at[0]);
            fix.setLongitude(at[1]);
            shadowOf(device).simulateLocation(fix);
            LocationHelper.Companion.getInstance().requestLocation(host, true, false, new AddressCallback() {
                @Override
                public void onSuccess(AddressBean address) {
                    addresses.add(address);
                }

                @Override
                public void onError(int code) {
                    throw new AssertionError(code);
                }
            });
            // the permission list is hidden (an empty array), which counts as granted: the screen goes straight to
            // the fix, shown in the loading dialog for a second before it is given back
            Robolectric.buildActivity(LocationPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // the screen lets its caller go when it is destroyed; restored with no caller, it closes
        assertNull(LocationPermissionActivity.permissionCallback);
        assertTrue(Robolectric.buildActivity(LocationPermissionActivity.class).setup().get().isFinishing());
        assertEquals(2, addresses.size());
        assertEquals(30.25, addresses.get(0).latitude, 0);
        assertEquals(120.17, addresses.get(0).longitude, 0);
        assertEquals(39.9, addresses.get(1).latitude, 0);
        assertEquals(116.4, addresses.get(1).longitude, 0);
    }
}
