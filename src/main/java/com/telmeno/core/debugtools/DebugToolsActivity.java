/*
 * Shows a debug panel built from a list of DebugModel sections. The sections hold Runnables and
 * view factories, so start keeps the list in a static map under a new integer id and passes only
 * that id in the Intent. onCreate looks the list up and builds a scrolling column of views from
 * it, and onDestroy drops the entry once the activity is really finishing. Access to the map and
 * the id counter is synchronized on the map.
 */
package com.telmeno.core.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The debug-tools panel: each section's title (a button when the section runs an action) followed by its items.
 */
public class DebugToolsActivity extends Activity {

    private static final String EXTRA_PANEL_ID = "debug_panel_id";

    /** Sections of the panels started and not yet finished, by panel id (they hold callbacks, so they stay in memory). */
    private static final Map<Integer, List<DebugModel>> PANELS = new HashMap<>();
    /**
     * Increases on every start call and is never reset, so each panel started in this process gets
     * its own id.
     */
    private static int nextPanelId;

    /**
     * The id read from the Intent; -1 when the extra is missing.
     */
    private int panelId;

    static void start(Context context, List<DebugModel> models) {
        int id;
        synchronized (PANELS) {
            id = nextPanelId++;
            PANELS.put(id, models);
        }
        Intent intent = new Intent(context, DebugToolsActivity.class);
        intent.putExtra(EXTRA_PANEL_ID, id);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panelId = getIntent().getIntExtra(EXTRA_PANEL_ID, -1);
        List<DebugModel> models;
        synchronized (PANELS) {
            models = PANELS.get(panelId);
        }
        // No list for this id, for example when the Intent carried no id or the process was
        // recreated and the static map is empty: close at once instead of showing an empty panel.
        if (models == null) {
            finish();
            return;
        }

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : models) {
            Runnable action = model.getAction();
            // A section with an action gets a tappable title button; a section without one gets a
            // bold text header.
            if (action != null) {
                Button button = new Button(this);
                button.setAllCaps(false);
                button.setText(model.getTitle());
                button.setOnClickListener(v -> action.run());
                content.addView(button);
            } else {
                TextView header = new TextView(this);
                header.setText(model.getTitle());
                header.setTypeface(Typeface.DEFAULT_BOLD);
                // Converts 8 dp to pixels: at density 2.0 this gives 16 px for the sides and
                // bottom and 32 px above the header, setting sections apart.
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                header.setPadding(pad, 2 * pad, pad, pad);
                content.addView(header);
            }
            // Items follow their section title in the order they were appended.
            for (DebugModelItem item : model.getItems()) {
                content.addView(item.createView(this));
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove only when finishing. On a configuration change the activity is destroyed and
        // recreated with the same Intent, and onCreate must still find the sections then.
        if (isFinishing()) {
            synchronized (PANELS) {
                PANELS.remove(panelId);
            }
        }
    }
}
