/*
 * Holds one shared tag string produced by StringDecoder.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants2 {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

}
