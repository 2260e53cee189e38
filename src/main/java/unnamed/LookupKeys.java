/*
 * Holds one string constant, NAME, computed by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface LookupKeys {
    interface Keys {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
