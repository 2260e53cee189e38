/*
 * Exposes a single endpoint path string decoded from two byte arrays on first access.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface EndpointHolder {
    String endpointPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
