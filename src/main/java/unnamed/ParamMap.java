/*
 * Picks three values out of a string map by comparing its keys with StringDecoder constants, and
 * exposes them through getters; keys that match none are ignored. The map is read only in the
 * constructor, so later changes to it are not seen.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class ParamMap {
    private String extra;
    private String scheme;
    private String value;

    /**
     * A null map leaves all three fields null, and the else-if chain assigns each entry to at most
     * one field.
     */
    public ParamMap(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.value = entry.getValue();
                } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.extra = entry.getValue();
                } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.scheme = entry.getValue();
                }
            }
        }
    }

    @Override
    public String toString() {
        // Null fields are appended as the text null between the separators.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.value);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.scheme);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.extra);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    public String getValue() {
        return this.value;
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getExtra() {
        return this.extra;
    }
}
