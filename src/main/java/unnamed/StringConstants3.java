/*
 * Holds three string constants, each decoded by StringDecoder once when the class loads.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringConstants3 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
