/*
 * Payment result that WxPayHelper.postResult posts on EventBus; resultCode holds a PayResultCode
 * value and message the text for it.
 */
package unnamed;

public class PayResultEvent extends Result {
    public String extra;
    public String message;
    public int resultCode;

    public interface PayResultCode {
        public static final int CODE_CANCEL = 1;
        public static final int CODE_FAIL = 2;
        public static final int CODE_SUCCESS = 0;
        public static final int CODE_UNKNOWN = 3;
    }
}
