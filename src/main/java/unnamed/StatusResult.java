/*
 * Raw-typed Result subclass that adds the state constants 0 and 1; each constructor passes its
 * arguments straight to Result.
 */
package unnamed;

public class StatusResult extends Result {
    public static final int STATE_FAILURE = 1;
    public static final int STATE_SUCCESS = 0;

    public StatusResult() {
    }

    public StatusResult(int code) {
        super(code);
    }

    public StatusResult(int code, Object data) {
        super(code, data);
    }
}
