package com.telmeno.core.contentsdk.content;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmeno.core.contentsdk.ContentManager;
import com.telmeno.core.contentsdk.base.ContentSdkParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ContentSdk.init installs ContentManager as the launcher and asks for the platform keys; that request stops at the hidden content host. */
@RunWith(RobolectricTestRunner.class)
public class ContentSdkInitTest {
    @Test
    public void initInstallsTheLauncherAndAsksForThePlatformKeys() {
        // the app's own start (App) has initialised the ad core and registered the SDK config service
        ContentSdk.init(RuntimeEnvironment.getApplication(), ContentSdkParams.builder().build());
        assertTrue(ContentSdk.getInstance() instanceof ContentManager);
        // the key request is posted to the main thread; its host (ContentSdkUtils.getCurrentNetTag) is hidden (""),
        // so OkHttp refuses the URL
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(stop.getMessage(), stop.getMessage().contains("URL scheme"));
    }
}
