/*
 * Holds four endpoint path strings as constants of a nested interface; they are implicitly public,
 * static and final, and are decoded once when the interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ApiConstants {

    /**
     * API endpoint paths.
     */
    interface Endpoints {
        String endpointOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpointTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpointThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endpointFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
