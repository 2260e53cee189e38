/*
 * Wraps an Integer in a ValueWrapper. VALUE_ONE and VALUE_TWO are two named ints a caller can pass
 * to the constructor.
 */
package unnamed;

import com.telmeno.core.base.common.ValueWrapper;

public class IntOption extends ValueWrapper<Integer> {

    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    public IntOption(int value) {
        super(value);
    }

}
