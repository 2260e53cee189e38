/*
 * Persists one boolean under a decoded key in the CacheCleaner store, reading false when nothing
 * is saved. The class is exposed as a lazily created singleton.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.vipgift.StringDecoder;

public class FlagStore implements FlagSource {
    @Override
    public boolean isEnabled() {
        return CacheCleaner.getInstance(AppContext.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        CacheCleaner sharedPref = CacheCleaner.getInstance(AppContext.getContext());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Returns the result of commit, so callers see whether the store accepted the write.
        return sharedPref.commit();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final FlagStore INSTANCE = new FlagStore();
    }

    public static FlagStore getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
