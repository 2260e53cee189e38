package com.syvetor.step.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syvetor.step.location.dialog.WeatherLocateLoadingDialog;
import com.syvetor.step.permission.LocationPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10: a locate request goes through the location permission screen to a fix or an IP locate. */
@RunWith(RobolectricTestRunner.class)
public class LocateTest {
    @Test
    public void permissionScreenGrantsAtOnceThenTheFixStopsWithoutAClient() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> results = new ArrayList<>();
        LocationHelper.Companion.getInstance().requestLocation(host, true, false, new AddressCallback() {
            @Override
            public void onSuccess(AddressBean address) {
                results.add(address);
            }

            @Override
            public void onError(int code) {
                results.add(code);
            }
        });
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocationPermissionActivity.class.getName(), screen.getComponent().getClassName());

        // the permission list is hidden (an empty array), and an empty list counts as granted, so the screen
        // goes straight to the fix (never to the IP locate or the weather permission dialogs): it shows the
        // loading dialog, then starts the AMap client, which only StepMainBusinessService.f() creates and
        // which nothing has created here
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(LocationPermissionActivity.class, screen).setup());
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("LocationHelper2.startLocation"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof WeatherLocateLoadingDialog);
        assertTrue(shown.isShowing());
        assertTrue(results.isEmpty());
    }
}
