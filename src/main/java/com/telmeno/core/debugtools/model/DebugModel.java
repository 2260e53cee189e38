/*
 * A debug panel section: a title, an optional action run when the title is tapped, and an ordered
 * list of items added through appendItem.
 */
package com.telmeno.core.debugtools.model;

import android.content.Context;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the debug-tools panel: a title and its items, or a title that runs an action when tapped.
 */
public class DebugModel {

    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }

    /**
     * Creates a section without an action, so the panel shows its title as a plain bold header.
     */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    /**
     * With a non-null action the panel shows the title as a button that runs it on each tap.
     */
    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns the live list, so changes made through it affect the section.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
