package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;

import com.step.antstep.backend.BackendServer;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The debug menu opens in the debug-tools panel and its switch keeps its state; the debug settings reach the
 * registered nature service and the syh menu the registered ad provider; the launchers and the step model stop at
 * hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelsTest {
    @Test
    public void panelsRunThroughTheRegisteredServices() throws Exception {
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
        Switch keyguard = lastChild(rows.getChildAt(3));
        assertFalse(keyguard.isChecked());
        keyguard.performClick();
        assertTrue(((Switch) lastChild(openPanel(host, DebugMenu.buildDebugModel()).getChildAt(3))).isChecked());

        BackendServer backend = BackendServer.start();
        try {
            // as FullDebugPanelLauncher collects them: the debug settings, then the syh menu
            rows = openPanel(host, DebugSettings.createDebugModel(host), new SyhDebugMenu().createDebugModel(host));
            // "edit params" writes the debug file under the app's key (IAppConfig) and applies the nature id it
            // keeps, which is read under the same hidden key ("") as the value just written: the nature service
            // posts it to the server as the channel type
            edit(rows.getChildAt(6), "7");
            awaitRequests(backend, 1);
            // the uuid row's code ("<check digit><index>", the separator hidden: "") builds a uuid whose last three
            // hex digits give the index back, also when the index's hex form is shorter than three digits
            assertEquals("11", unnamed.CodeUtils.composeCheck(unnamed.CodeUtils.buildCode("11")));
            // a position id typed into the syh menu makes an ad worker of the ad core (IAdProvider), which asks
            // the backend for the position's config; closing destroys it
            edit(rows.getChildAt(11), "position-1");
            awaitRequests(backend, 2);
            rows.getChildAt(14).performClick();
        } finally {
            backend.stop();
        }
    }

    private static void awaitRequests(BackendServer backend, int count) throws InterruptedException {
        for (int i = 0; i < 200 && backend.received().size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(backend.received().toString(), count, backend.received().size());
    }

    private static void edit(View row, String value) {
        lastChild(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static ViewGroup openPanel(Activity host, DebugModel... models) {
        com.telmeno.core.debugtools.DebugPanel collector = com.telmeno.core.debugtools.DebugTools.newPanel(host);
        for (DebugModel model : models) {
            collector.add(model);
        }
        collector.show();
        DebugToolsActivity panel = Robolectric.buildActivity(DebugToolsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        return (ViewGroup) ((ScrollView) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T lastChild(View row) {
        ViewGroup group = (ViewGroup) row;
        return (T) group.getChildAt(group.getChildCount() - 1);
    }
}
