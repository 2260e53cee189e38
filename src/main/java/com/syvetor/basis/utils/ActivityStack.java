/*
 * Shared registry of activities held by weak references, so finished activities are not kept in
 * memory by it. getTopActivity relies on setTopActivity for the visible activity and on the list
 * filled by addActivity as a fallback; removeActivity clears both. All methods lock on the single
 * instance.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, in the order they were created, and the one the user sees.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Kept in creation order; entries whose activity was collected are pruned only during
     * removeActivity.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> topActivity;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            // Also drops collected entries, and every entry of an activity added more than once.
            if (item == null || item == activity) {
                iterator.remove();
            }
        }
        // Top is cleared only if it is the activity being removed, so removing a background one
        // keeps it.
        if (topActivity != null && topActivity.get() == activity) {
            topActivity = null;
        }
    }

    public synchronized void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    /**
     * The activity last resumed, else the last one created that is still open.
     */
    public synchronized Activity getTopActivity() {
        Activity top = topActivity == null ? null : topActivity.get();
        if (top != null) {
            return top;
        }
        // Walks from newest to oldest, skipping collected and finishing activities; null when none
        // is left.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item != null && !item.isFinishing()) {
                return item;
            }
        }
        return null;
    }
}
