package com.telmeno.core.contentsdk.scene.xiaoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.step.antstep.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Xiaoman scene screen puts up SceneXiaomanFragment for its scene code; the fragment signs in and asks for its config, which stops at the hidden content host. */
@RunWith(RobolectricTestRunner.class)
public class XiaomanSceneTest {
    @Test
    public void sceneScreenShowsItsFragmentThenStopsAtItsConfigRequest() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneXiaomanActivity.class);
            // the scene-code extra name is hidden (""); XiaomanSceneImpl hands the code to the fragment under its own hidden key
            intent.putExtra("", "place-7");
            ActivityController<SceneXiaomanActivity> screen = Robolectric.buildActivity(SceneXiaomanActivity.class, intent);
            IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, screen::setup);
            assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0) instanceof SceneXiaomanFragment);
            // the fragment's loadConfig signs in at the backend first (UserLoginManager), then the config request is
            // built on a hidden host (ContentSdkUtils.getCurrentNetTag), which OkHttp refuses
            assertEquals(1, backend.received().size());
            assertTrue(stop.getMessage(), stop.getMessage().contains("URL scheme"));
        } finally {
            backend.stop();
        }
    }
}
