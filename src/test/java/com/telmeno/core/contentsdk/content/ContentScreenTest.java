package com.telmeno.core.contentsdk.content;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.step.antstep.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: the content screen reads its content id and starts loading its config; it stops there, as the app registers no IUserService. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreenTest {
    @Test
    public void contentScreenStopsAtTheLoginBeforeItsConfigRequest() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
            // title, content id and session id are all read from one hidden extra name (""); a content id starts the load
            intent.putExtra("", "news-1");
            NullPointerException stop = assertThrows(NullPointerException.class,
                    () -> Robolectric.buildActivity(ContentActivity.class, intent).setup());
            // ContentRequest.loginAndLoad asks IUserService for the WeChat user first: none is registered
            assertTrue(stop.getMessage(), stop.getMessage().contains("IUserService"));
            assertTrue(backend.received().isEmpty());
        } finally {
            backend.stop();
        }
    }
}
