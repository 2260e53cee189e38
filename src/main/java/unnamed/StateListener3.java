/*
 * Callbacks for a task's lifecycle: start, failure with a code and message, success, cancel, pause
 * and resume.
 */
package unnamed;

public interface StateListener3 {
    void onStart();

    void onFail(int errorCode, String message);

    void onSuccess();

    void onCancel();

    void onPause();

    void onResume();
}
