/*
 * Callbacks for the show, hide, close and retry events of a permission check.
 */
package unnamed;

public interface PermissionCheckListener {
    void onShow();

    void onHide();

    void onClose();

    void onRetry();
}
