/*
 * Delivers either a loaded GamePageConfig or an error description.
 */
package unnamed;

public interface ConfigCallback {
    void onConfigLoaded(GamePageConfig config);

    void onError(String description);
}
