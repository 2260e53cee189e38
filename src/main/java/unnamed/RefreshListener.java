/*
 * Callback for a refresh click; it carries no arguments.
 */
package unnamed;

public interface RefreshListener {
    void onClickRefresh();
}
