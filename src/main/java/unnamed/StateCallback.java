/*
 * Callbacks for start and for state changes, with states idle 0, loading 1 and done 2.
 */
package unnamed;

public interface StateCallback {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_DONE = 2;

    void onStart();

    void onStateChanged(int newState);
}
