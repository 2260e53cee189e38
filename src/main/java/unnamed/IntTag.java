/*
 * A TaggedData built from an int tag alone, with three named tag constants.
 */
package unnamed;

import com.telmeno.core.base.common.TaggedData;

public class IntTag extends TaggedData {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public IntTag(int tag) {
        super(tag);
    }
}
