package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.syvetor.basis.utils.UserSettings;
import com.syvetor.main.LaunchActivity;
import com.syvetor.syhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J11: the privacy settings screen; turning the news switch off after confirming restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    @Test
    public void newsSwitchConfirmedTurnsNewsOffAndRestartsTheApp() {
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        // the settings bean is read under a hidden extra name, so no panel is asked for and all stay hidden
        assertEquals(View.GONE, screen.findViewById(R.id.privacy_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.notification_panel).getVisibility());
        assertTrue(UserSettings.getInstance().isNewsEnabled());

        screen.findViewById(R.id.setting_open_news).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.syvetor.basis.R.id.confirm_btn_b).performClick();

        assertEquals(false, UserSettings.getInstance().isNewsEnabled());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
    }
}
