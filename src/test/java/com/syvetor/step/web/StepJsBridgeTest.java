package com.syvetor.step.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import wendu.dsbridge.DWebView;

/** The page calls StepWebInterface's methods through the DWebView bridge; autoLocate answers with the device's fix. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAmapLocationManager.class)
public class StepJsBridgeTest {
    @Test
    public void pageCallsReachTheInterfaceAndAutoLocateAnswers() throws Exception {
        // the app's start: MainActivity's gate sets up the AMap client, then its page build stops in
        // StepCounterManager (getSystemService(""), see PermissionGateTest), before it makes this bridge
        Application app = RuntimeEnvironment.getApplication();
        NetUtil.getInstance().setPrivacyAgreed();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MustCheckPermissionActivity.class, gate).create());
        DWebView web = new DWebView(app);
        StepWebInterface steps = new StepWebInterface();
        steps.onCreate(web);
        web.addJavascriptObject(steps, "step");
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);

        // each call reaches its method, which asks getSystemService(<hidden>) ("" at run time) for the
        // sensor or vibrator service (directly, or through StepCounterManager) and gets null
        for (String method : new String[]{"registerShakeListener", "vibrate", "getCurrentStep",
                "uploadCurrentStep", "getLocalStepData"}) {
            JSONObject answer = new JSONObject((String) call.invoke(bridge, "step." + method,
                    "{\"data\":{},\"callback\":\"cb\"}"));
            assertEquals(method, -1, answer.getInt("code"));
            assertTrue(method + ": " + answer, answer.getString("data").startsWith(NullPointerException.class.getName()));
        }

        // autoLocate: the permission screen grants (its list is hidden: empty), the device's fix comes back after
        // the loading dialog's second; the answer's two keys are hidden (""), so the address overwrites the status
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertEquals(0, new JSONObject((String) call.invoke(bridge, "step.autoLocate", "{\"data\":{},\"callback\":\"cb\"}")).getInt("code"));
        Robolectric.buildActivity(LocationPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String page = shadowOf(web).getLastEvaluatedJavascript();
        JSONArray args = new JSONArray("[" + page.substring("cb(".length(), page.length() - 1) + "]");
        JSONObject address = new JSONObject(args.getString(0)).getJSONObject("");
        assertEquals(30.25, address.getDouble("latitude"), 0);
        assertEquals(120.17, address.getDouble("longitude"), 0);
        assertTrue(args.getBoolean(1));
    }
}
