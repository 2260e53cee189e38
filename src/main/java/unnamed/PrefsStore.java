/*
 * Contract for a small preference store. It holds a flag, a saved timestamp, a string set used to
 * count unseen entries, a stored string and a list of items checked for membership. The key
 * constants are decoded when the interface initialises.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

public interface PrefsStore {
    String FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SET_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void setFlag(boolean enabled);

    boolean getFlag();

    void saveCurrentTime();

    int countUnseen(Set<String> set);

    void saveSet(Set<String> s);

    String getStoredString();

    void addItem(String item);

    boolean containsItem(String item);
}
