/*
 * Callback that receives either a delivered DisplayItem or an error message string.
 */
package unnamed;

public interface ItemListener {
    void onItem(DisplayItem item);
    void onError(String error);
}
