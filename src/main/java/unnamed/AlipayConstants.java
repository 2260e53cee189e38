/*
 * Groups Alipay authorization labels, status values and result codes as interface constants, each
 * decoded by StringDecoder when the nested interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AlipayConstants {
    /**
     * AlipayAuthHelper declares its own private fields with these names rather than reading these.
     */
    interface AuthStrings {
        String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_STATUS_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_STATUS_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_STATUS_NETWORK_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_CODE_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_CODE_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
