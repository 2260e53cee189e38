package com.syvetor.step.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

/** J9: the page calls StepWebInterface's step methods through the DWebView bridge. */
@RunWith(RobolectricTestRunner.class)
public class StepJsBridgeTest {
    @Test
    public void pageCallsReachTheInterfaceAndStopAtHiddenServiceNames() throws Exception {
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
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
    }
}
