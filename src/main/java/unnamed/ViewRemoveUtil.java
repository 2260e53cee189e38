/*
 * The close action is run at most once, by whichever event comes first: the ad view being removed
 * from the container, or the container detaching from the window. Either path unregisters both
 * listeners before running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs a release action once an ad view is taken out of its container (or the container leaves the window).
 */
public class ViewRemoveUtil {

    public static void attachRemoveListener(ViewGroup container, View adView, Runnable onRemoved) {
        // With any argument null, nothing is registered and onRemoved never runs.
        if (container == null || adView == null || onRemoved == null) {
            return;
        }
        final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregistering both listeners before running the action means a later removal of
                // the ad view cannot run it a second time.
                container.removeOnAttachStateChangeListener(this);
                container.setOnHierarchyChangeListener(null);
                onRemoved.run();
            }
        };
        container.addOnAttachStateChangeListener(attachListener);
        // A ViewGroup holds a single hierarchy-change listener, so this replaces any listener
        // already set on the container. Clearing it later sets it to null rather than restoring
        // the earlier one.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Removal of any other child is ignored.
                if (child == adView) {
                    container.removeOnAttachStateChangeListener(attachListener);
                    container.setOnHierarchyChangeListener(null);
                    onRemoved.run();
                }
            }
        });
    }
}
