/*
 * Groups string constants in nested interfaces; each value is implicitly public static final and
 * is computed by StringDecoder.decode when its interface is initialized.
 */
package unnamed;

public interface StringConstants4 {

    interface Tags {
        String tagValue =  com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedTags {
            String nestedTagValue =  com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Keys {
        String keyValue =  com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedKeys {
            String nestedKeyValue =  com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
