/*
 * Holds three public string constants, each computed once by StringDecoder.decode during class
 * initialization.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ApiKeys {
    public static final String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
