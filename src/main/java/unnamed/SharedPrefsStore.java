/*
 * Implements PrefsStore as a singleton. The flag lives only in an in-memory map and is lost with
 * the process. The timestamp, the sets and the string go through CacheCleaner, reached through
 * either getInstance or getAppPrefs.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.TimeHelper;
import com.syvetor.basis.utils.date.DateStyle;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedPrefsStore implements PrefsStore {

    private static class InstanceHolder {
        private static final SharedPrefsStore INSTANCE = new SharedPrefsStore();
    }

    public static SharedPrefsStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Map<String, Boolean> memoryFlags = new HashMap<>();

    private SharedPrefsStore() {
    }

    /**
     * Returns defaultValue when the key is absent or maps to null; otherwise it returns the stored
     * value.
     */
    private boolean readFlag(String key, boolean defaultValue) {
        if (!memoryFlags.containsKey(key)) {
            return defaultValue;
        }

        if (memoryFlags.get(key) == null) {
            return defaultValue;
        }

        return memoryFlags.get(key);
    }


    @Override
    public void setFlag(boolean enabled) {
        memoryFlags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public boolean getFlag() {
        // The flag reads true until setFlag stores a value.
        return readFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void saveCurrentTime() {
        CacheCleaner sp = CacheCleaner.getAppPrefs(AppContext.getContext());
        // Saves the current time from TimeHelper, formatted in the YYYY_MM_DD_HH_MM_SS style.
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils.formatDate(new Date(TimeHelper.getInstance().getCurrentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS)
        );
        sp.apply();
    }


    /**
     * Removes every stored entry from the caller's set in place and returns how many remain. For
     * example, {a,b,c} against a stored {b} leaves {a,c} and returns 2. A null set gives 0.
     */
    @Override
    public int countUnseen(Set<String> set) {
        Set<String> storedSet = CacheCleaner.getInstance(AppContext.getContext()).getStringSet(
                StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        int resultSize = 0;
        if (set != null) {
            set.removeAll(storedSet);
            resultSize = set.size();
        }
        return resultSize;
    }

    @Override
    public void saveSet(Set<String> set) {
        // A null set is ignored, so the stored set is kept.
        if (set == null) {
            return;
        }
        CacheCleaner sp = CacheCleaner.getInstance(AppContext.getContext());
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        sp.apply();

    }

    @Override
    public String getStoredString() {
        CacheCleaner sp = CacheCleaner.getAppPrefs(AppContext.getContext());
        return sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void addItem(String item) {
        CacheCleaner sp = CacheCleaner.getAppPrefs(AppContext.getContext());
        // Reads the set, adds the item and writes the set back under the same key. Adding an item
        // that is already present changes nothing, since a set holds no duplicates.
        Set<String> storedSet = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        storedSet.add(item);
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), storedSet);
        sp.apply();
    }

    @Override
    public boolean containsItem(String item) {
        // True only when the item is in the stored set; with nothing stored, the empty default
        // gives false.
        CacheCleaner sp = CacheCleaner.getAppPrefs(AppContext.getContext());
        Set<String> storedSet = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return storedSet.contains(item);
    }
}
