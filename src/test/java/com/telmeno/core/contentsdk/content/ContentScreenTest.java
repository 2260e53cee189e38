package com.telmeno.core.contentsdk.content;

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

/** The content screen reads its content id, signs the user in through the backend and loads its config; that request stops at the hidden content host. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreenTest {
    @Test
    public void contentScreenSignsInThenStopsAtItsConfigRequest() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
            // title, content id and session id are all read from one hidden extra name (""); a content id starts the load
            intent.putExtra("", "news-1");
            IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                    () -> Robolectric.buildActivity(ContentActivity.class, intent).setup());
            // ContentRequest.loginAndLoad has no WeChat user yet: UserLoginManager signs in at the backend, then
            // the config request is built on ContentSdkUtils.getCurrentNetTag, a hidden host, which OkHttp refuses
            assertEquals(1, backend.received().size());
            assertTrue(stop.getMessage(), stop.getMessage().contains("URL scheme"));
        } finally {
            backend.stop();
        }
    }
}
