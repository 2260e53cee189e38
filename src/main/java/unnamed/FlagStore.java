package unnamed;

import com.syvetor.basis.utils.ContextHolder;
import com.syvetor.basis.utils.SharedPrefsHelper;
import com.syvetor.vipgift.StringDecoder;

public class FlagStore implements FlagSource {
    @Override
    public boolean isEnabled() {
        return SharedPrefsHelper.getInstance(ContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        SharedPrefsHelper sharedPref = SharedPrefsHelper.getInstance(ContextHolder.getContext());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        return sharedPref.commit();
    }

    private static class InstanceHolder {
        private static final FlagStore INSTANCE = new FlagStore();
    }

    public static FlagStore getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
