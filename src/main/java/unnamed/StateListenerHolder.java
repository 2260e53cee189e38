/*
 * Lets an object receive the PermissionCheckListener it will notify.
 */
package unnamed;

public interface StateListenerHolder {
    void setStateListener(PermissionCheckListener listener2);
}
