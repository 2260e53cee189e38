package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import com.ishumei.smantifraud.SmAntiFraud;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.ISyhProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device ids and channel as the app's providers give them; each stops at a hidden string. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    @Test
    public void idsAndChannelStopAtHiddenStrings() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ISyhProvider syh = ComponentProvider.INSTANCE.get().getSyhProvider();

        // DeviceInfo2 reads the Android id under a hidden settings name, so it finds none
        assertNull(syh.getAndroidId());
        assertNull(syh.getDeviceId());

        // the app's start (identity service) started the Shumei SDK, which made an id; DeviceIdManager
        // rejects every id that starts with a hidden prefix ("", DeviceIdManager.java:187), so it keeps none
        assertFalse(SmAntiFraud.getDeviceId().isEmpty());
        assertEquals("", syh.getCachedDeviceId());

        // the channel entry and its separator are hidden, so ChannelReader falls back to the default channel
        assertEquals(String.valueOf(AppConstants.DEFAULT_CHANNEL), ComponentProvider.INSTANCE.get().getChannelService().getChannel());
    }
}
