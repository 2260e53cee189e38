/*
 * Receives either a checked-state change or a reset notification.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean checked);
    void onReset();
}
