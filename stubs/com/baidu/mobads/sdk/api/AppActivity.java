// Stand-in for Baidu Mobads' AppActivity (com.baidu.mobads.sdk.api.AppActivity): the activity Baidu opens an ad's
// or a content item's landing page in. It shows the page address it was started with; when it is closed, whoever
// opened it is told the landing page was left.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

public class AppActivity extends Activity {
    static final String EXTRA_URL = "url";

    private static boolean showWhenLocked;
    private static Runnable onExit;

    /** Whether landing pages may show over the lock screen. */
    public static void canLpShowWhenLocked(boolean canShow) {
        showWhenLocked = canShow;
    }

    /** Opens a landing page; onExitLp runs when it is closed. */
    static void openLandingPage(Context context, String url, Runnable onExitLp) {
        onExit = onExitLp;
        Intent intent = new Intent(context, AppActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showWhenLocked) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        TextView page = new TextView(this);
        page.setText(getIntent().getStringExtra(EXTRA_URL));
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runnable exit = onExit;
        onExit = null;
        if (exit != null) {
            exit.run();
        }
    }
}
