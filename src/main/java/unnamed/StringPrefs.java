/*
 * Keeps one string under a fixed key, in a SharedPrefsHelper store opened with the ad-core context
 * and a fixed name. getString returns whatever store.getString yields for that key, and putString
 * overwrites it with info. Both print their elapsed time when it passes a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class StringPrefs {

    private final SharedPrefsHelper store;

    public StringPrefs() {
        store = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getString() {
        long start$ = System.currentTimeMillis();
        String ret$ = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912259L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    public void putString(String info) {
        long start$ = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912259L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
