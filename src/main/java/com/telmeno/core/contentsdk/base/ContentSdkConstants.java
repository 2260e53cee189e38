/*
 * Shared SDK constants: a default value and a default key produced by StringDecoder when the
 * interface is initialised, and five consecutive negative error codes from -11110001 to -11110005.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public interface ContentSdkConstants {
    interface Defaults{
        String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface ErrorCodes{
        int ERROR_CODE_ONE = -11110001;
        int ERROR_CODE_TWO = -11110002;
        int ERROR_CODE_THREE = -11110003;
        int ERROR_CODE_FOUR = -11110004;
        int ERROR_CODE_FIVE = -11110005;
    }
}
