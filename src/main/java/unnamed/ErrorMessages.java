/*
 * Provides network, timeout and server error message strings, each produced by
 * StringDecoder.decode once, when the interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ErrorMessages {
    String networkError = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String timeoutError = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String serverError = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
