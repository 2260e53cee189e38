package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: the debug menu opens in the debug-tools panel and its switch keeps its state; the launchers and the step model stop at hidden strings. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelsTest {
    @Test
    public void debugMenuSwitchPersistsWhileLaunchersAndStepModelStopAtHiddenStrings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // the app and device sections ask for the window service / the Android id under hidden names (""),
        // get null and throw before the panel opens
        NullPointerException appStop = assertThrows(NullPointerException.class, () -> DebugPanelLauncher.showDebugPanelWithPermission(host));
        assertEquals("getScreenResolution", appStop.getStackTrace()[0].getMethodName());
        assertThrows(NullPointerException.class, () -> DeviceDebugInfo.showDebugPanel(host));
        assertNull(shadowOf(host).getNextStartedActivity());
        // the step model reads a stored number whose hidden default ("") does not parse
        NumberFormatException stepStop = assertThrows(NumberFormatException.class,
                () -> ComponentProvider.INSTANCE.get().getDebugProvider().getDebugModel());
        assertTrue(Arrays.stream(stepStop.getStackTrace()).anyMatch(f -> f.getMethodName().equals("getStoredNumber")));

        ViewGroup rows = openPanel(host, DebugMenu.buildDebugModel());
        assertEquals(1 + 7, rows.getChildCount());
        Switch keyguard = lastChild(rows.getChildAt(3));
        assertFalse(keyguard.isChecked());
        keyguard.performClick();
        assertTrue(lastChild(openPanel(host, DebugMenu.buildDebugModel()).getChildAt(3)).isChecked());
    }

    private static ViewGroup openPanel(Activity host, DebugModel model) {
        com.telmeno.core.debugtools.b.a(host).a(model).c();
        DebugToolsActivity panel = Robolectric.buildActivity(DebugToolsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        return (ViewGroup) ((ScrollView) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static Switch lastChild(android.view.View row) {
        ViewGroup group = (ViewGroup) row;
        return (Switch) group.getChildAt(group.getChildCount() - 1);
    }
}
