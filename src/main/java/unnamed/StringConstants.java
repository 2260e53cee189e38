/*
 * Holds one string constant, computed by StringDecoder.decode when the interface is first
 * initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringConstants {

    String constantValue = StringDecoder.decode(new byte[]{}, new byte[]{});

}
