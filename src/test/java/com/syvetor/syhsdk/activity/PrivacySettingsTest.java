package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.UserSettings;
import com.syvetor.main.LaunchActivity;
import com.syvetor.syhsdk.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The privacy settings screen shows the panels its bean asks for, opens the privacy page on the web host
 * the app's start gave the ad core (the backend), keeps the push switch, and turning news off restarts the app.
 * Nothing in the app opens the screen; the bean's extra name is hidden ("" at run time, PrivacySettingActivity.java:65),
 * so a launcher passes it under "". The confirm dialog's texts are hidden too ("").
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // before the app starts: its start reads the web host from the same setting as the API host
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void panelsLinkSwitchesAndNewsRestart() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPrivacy = true;
        bean.showPushMessage = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class).putExtra("", bean);
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.privacy_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.feedback_panel).getVisibility());

        screen.findViewById(R.id.privacy_panel).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(backend.baseUrl() + "privacy-policy", page.getDataString());

        // the push switch's store and key are hidden (""): they are those of AdCodeLoader's report flag, which the
        // start's ad-code request set, so the switch starts on; turned off, it stays off on the next opening
        assertEquals(R.mipmap.ssdk_setting_switch_on, pushSwitchImage(screen));
        screen.findViewById(R.id.setting_open_notification).performClick();
        PrivacySettingActivity again = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        assertEquals(R.mipmap.ssdk_setting_switch_off, pushSwitchImage(again));

        assertTrue(UserSettings.getInstance().isNewsEnabled());
        screen.findViewById(R.id.setting_open_news).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.syvetor.basis.R.id.confirm_btn_b).performClick();
        assertEquals(false, UserSettings.getInstance().isNewsEnabled());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
    }

    private static int pushSwitchImage(PrivacySettingActivity screen) {
        ImageView pushSwitch = screen.findViewById(R.id.setting_open_notification);
        return shadowOf(pushSwitch.getDrawable()).getCreatedFromResId();
    }
}
