package com.telmeno.core.debugtools;

import android.content.Context;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the sections of one debug panel and shows them.
 */
public class DebugPanel {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    DebugPanel(Context context) {
        this.context = context;
    }

    public DebugPanel add(DebugModel model) {
        models.add(model);
        return this;
    }

    /** Opens the panel with the collected sections. */
    public void show() {
        DebugToolsActivity.start(context, new ArrayList<>(models));
    }
}
