/*
 * Holds shared constants in an interface, grouped into nested interfaces; fields are implicitly
 * public static final, and most get their values from StringDecoder.decode when the interface
 * initializes.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

public interface ContentConstants {
    /**
     * These decode calls run while the interface initializes, so an exception from one surfaces as
     * an initialization error on first access.
     */
    String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Integer.MAX_VALUE in decimal, "2147483647", built by a method call, so not a compile-time
     * constant.
     */
    String MAX_INT_VALUE = String.valueOf(Integer.MAX_VALUE);
    /**
     * A compile-time constant, so callers inline it and must be recompiled if it changes.
     */
    int DEFAULT_CODE = 1090;

    /**
     * Each nested interface initializes separately, on first use of its own fields.
     */
    interface PrimaryKeys {
        String PRIMARY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PRIMARY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PRIMARY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface SecondaryKeys {
        String SECONDARY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface TertiaryKeys {
        String TERTIARY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TERTIARY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TERTIARY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TERTIARY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ExtraKeys {
        String EXTRA_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
