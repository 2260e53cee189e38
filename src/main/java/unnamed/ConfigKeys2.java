/*
 * Seven keys share one pattern: each field's value comes from a StringDecoder.decode call on a
 * pair of byte arrays, so it is not a compile-time constant and code that uses it reads the field
 * at run time.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/* String constants decoded when the interface is loaded. */
public interface ConfigKeys2 {
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
