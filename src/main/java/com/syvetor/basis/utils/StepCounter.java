package com.syvetor.basis.utils;

/**
 * The step count set on the debug panel, kept in the app store.
 */
public class StepCounter {

    private static final String KEY_STEPS = "step_counter_steps";

    private static final StepCounter INSTANCE = new StepCounter();

    public static StepCounter getInstance() {
        return INSTANCE;
    }

    public int getSteps() {
        return CacheCleaner.getAppPrefs(AppContext.getContext()).getInt(KEY_STEPS, 0);
    }

    public void setSteps(int steps) {
        CacheCleaner store = CacheCleaner.getAppPrefs(AppContext.getContext());
        store.putInt(KEY_STEPS, steps);
        store.apply();
    }
}
