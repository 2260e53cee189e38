package com.telmeno.core.contentsdk.scene.xiaoman;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the Xiaoman scene screen puts up SceneXiaomanFragment for its scene code; the fragment's config request stops, as the app registers no IUserService. */
@RunWith(RobolectricTestRunner.class)
public class XiaomanSceneTest {
    @Test
    public void sceneScreenStopsAtTheLoginBeforeItsConfigRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneXiaomanActivity.class);
        // the scene-code extra name is hidden (""); XiaomanSceneImpl hands the code to the fragment under its own hidden key
        intent.putExtra("", "place-7");
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(SceneXiaomanActivity.class, intent).setup());
        // the fragment's initData loads the scene config; ContentRequest.loginAndLoad asks IUserService first: none is registered
        StackTraceElement[] trace = stop.getStackTrace();
        assertTrue(stop.getMessage(), stop.getMessage().contains("IUserService"));
        boolean fromFragment = false;
        for (StackTraceElement e : trace) {
            fromFragment |= e.getClassName().equals(SceneXiaomanFragment.class.getName()) && e.getMethodName().equals("loadConfig");
        }
        assertTrue(fromFragment);
    }
}
