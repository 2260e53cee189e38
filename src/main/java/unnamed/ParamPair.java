/*
 * Pairs an immutable key and value with optional, mutable description, label and tags. of() is
 * shorthand for the constructor.
 */
package unnamed;

import java.util.List;

public class ParamPair {
    public final String key;
    public final String value;
    public String description;
    public String label;
    public List<String> tags;

    public ParamPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static ParamPair of(String key, String value) {
        return new ParamPair(key, value);
    }
}
