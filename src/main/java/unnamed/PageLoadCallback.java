/*
 * Receives the outcome of a page lookup: a success flag and the result string.
 */
package unnamed;

public interface PageLoadCallback {
    void onResult(boolean success, String result);
}
