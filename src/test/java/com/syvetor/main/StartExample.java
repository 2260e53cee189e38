/*
 * Runs the app's launch under Robolectric with a local BackendServer: it builds the launcher
 * activity, drains the main looper, prints the launcher's view tree, then builds MainActivity from
 * the intent the launcher started and prints that tree too. A RuntimeException anywhere in the
 * launch is printed instead of failing the test, and the finally block prints the requests the
 * server received before stopping it.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.step.antstep.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: launches the manifest's launcher with the backend stand-in running, follows the
 * app to MainActivity, and prints what each screen shows and what the app logged.
 * Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to stdout, so the app's log lines appear between the
        // printed screens.
        ShadowLog.stream = System.out;
        BackendServer backend = BackendServer.start();
        try {
            Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            show(launcher);
            // If the launcher started nothing, this is null, and the NullPointerException from
            // next.getComponent() is printed by the catch.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            System.out.println("The launcher goes on to " + next.getComponent().getClassName());
            show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        } catch (RuntimeException stop) {
            System.out.println("The launch stops here: " + stop);
        } finally {
            System.out.println("The backend stand-in received: " + backend.received());
            backend.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("Screen " + activity.getClass().getName() + ":");
        show(activity.getWindow().getDecorView(), "  ");
    }

    private static void show(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            // Recurses depth-first in child order, adding two spaces of indent per level.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
