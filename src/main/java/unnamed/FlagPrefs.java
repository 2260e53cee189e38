/*
 * Keeps one boolean flag under a fixed key, in a SharedPrefsHelper store opened with the ad-core
 * context and a fixed name. getFlag reads it with true passed as the default, and setFlag
 * overwrites it. Both print their elapsed time when it passes a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class FlagPrefs {

    private final SharedPrefsHelper store;

    public FlagPrefs() {
        store = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getFlag() {
        long start$ = System.currentTimeMillis();
        boolean ret$ = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912259L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    public void setFlag(boolean flag) {
        long start$ = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
