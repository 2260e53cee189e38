/*
 * Immutable pair of two nullable strings with value equality, so it works as a map key or set
 * element. equals treats two null parts as equal. hashCode is 31 * hash(first) + hash(second),
 * with 0 for a null part.
 */
package unnamed;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPair)) return false;

        StringPair that = (StringPair) o;

        // The first parts must match, null matching only null, before the second parts are
        // compared the same way.
        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
