/*
 * A TaggedData that carries a String value under an int tag.
 */
package unnamed;

import com.telmeno.core.base.common.TaggedData;

public class StringTag extends TaggedData<String> {
    public static final int TYPE_1 = 1;

    public StringTag(int tag, String value) {
        super(tag, value);
    }
}
