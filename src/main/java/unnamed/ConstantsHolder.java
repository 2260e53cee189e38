/*
 * Holds a tag name and value pair, each decoded from byte arrays when the nested Tags interface
 * initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ConstantsHolder {

    public interface Tags {
        String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tagValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
