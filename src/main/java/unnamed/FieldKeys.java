/*
 * Holds fourteen string keys, keyA through keyN, each set from StringDecoder.decode on a pair of
 * byte arrays. Because the initializers call a method, none is a compile-time constant. The first
 * read of any one field runs all fourteen decodes together. An exception thrown by decode would
 * surface as an initialization error on that first read.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/* String constants decoded when the interface is loaded. */
public interface FieldKeys {
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyI = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyK = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyL = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyM = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
