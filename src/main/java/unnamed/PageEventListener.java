/*
 * Callbacks for a finished page load, a page error with a description, and a URL change.
 */
package unnamed;

public interface PageEventListener {
    void onPageLoaded();

    void onPageError(String description);

    void onUrlChanged(String url);
}
