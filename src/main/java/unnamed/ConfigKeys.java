/*
 * Exposes one decoded string as a shared default key constant, set when the class loads.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ConfigKeys {

    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
