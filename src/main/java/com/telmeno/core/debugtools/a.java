package com.telmeno.core.debugtools;

import android.content.Context;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the sections of one debug panel and shows them.
 */
public class a {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    a(Context context) {
        this.context = context;
    }

    public a a(DebugModel model) {
        models.add(model);
        return this;
    }

    /** Opens the panel with the collected sections. */
    public void c() {
        DebugToolsActivity.start(context, new ArrayList<>(models));
    }
}
