/*
 * Holds the descriptive data for one ad resource as ten mutable fields, filled through setters and
 * read back through getters, with value-based equals, hashCode and toString built from all of
 * them. The comparison, hashing and text methods read every field through its public getter rather
 * than directly, so a subclass that overrides a getter changes all three results. Every method
 * takes the current time in milliseconds on entry and, before returning, prints a decoded message
 * only when the elapsed time exceeds a fixed large constant. That timing check does not feed into
 * any returned value or stored field.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or an int with none marked transient, so
 * all ten values travel with a serialized instance.
 */
public class AdResourceDto implements Serializable {

    /**
     * All ten fields take part in equals, hashCode and toString; each String starts null until its
     * setter runs.
     */
    private String adPlatform;
    private String adSourceId;
    private String adType; //广告类型
    private String categoryName;
    /**
     * The only primitive field: it defaults to 0 rather than null, is compared with != in equals
     * and seeds hashCode.
     */
    private int id;
    private String launch;
    private String name;
    private String packageName; //包名
    private String prdId;
    private String clickUrl;

    /**
     * Answers whether o may equal an instance of this class. equals calls it on the other object
     * with this as argument, so a subclass overriding it to reject base instances keeps equals
     * symmetric. Returns false for null, because instanceof is false for null.
     */
    protected boolean canEqual(Object o) {
        long tag = System.currentTimeMillis();
        boolean result = o instanceof AdResourceDto;
        long cost = System.currentTimeMillis() - tag;
        // The print below runs only when the elapsed milliseconds exceed this constant, and its
        // outcome never reaches the returned result.
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Two instances are equal when each accepts the other through canEqual and all ten fields
     * match. The first mismatch returns false at once, so later getters are not called.
     */
    @Override
    public boolean equals(Object o) {
        long tag = System.currentTimeMillis();
        // An identity match returns true without reading any field.
        if (o == this) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Rejects null and unrelated types here, which guarantees the cast below succeeds.
        if (!(o instanceof AdResourceDto)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdResourceDto other = (AdResourceDto) o;
        // Asks the other object rather than this one, so a subclass that narrows canEqual refuses
        // equality with a base instance from either side.
        if (!other.canEqual(this)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The int id is checked before any string; for example ids 3 and 4 return false without
        // reading the other nine fields.
        if (getId() != other.getId()) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAdPlatform = getAdPlatform();
        String otherAdPlatform = other.getAdPlatform();
        // Null-safe test used for every String field: null against null passes, null against "x"
        // fails on the first branch, and "x" against null fails because String.equals(null) is
        // false.
        if (thisAdPlatform == null ? otherAdPlatform != null : !thisAdPlatform.equals(otherAdPlatform)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAdSourceId = getAdSourceId();
        String otherAdSourceId = other.getAdSourceId();
        if (thisAdSourceId == null ? otherAdSourceId != null : !thisAdSourceId.equals(otherAdSourceId)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAdType = getAdType();
        String otherAdType = other.getAdType();
        if (thisAdType == null ? otherAdType != null : !thisAdType.equals(otherAdType)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCategoryName = getCategoryName();
        String otherCategoryName = other.getCategoryName();
        if (thisCategoryName == null ? otherCategoryName != null : !thisCategoryName.equals(otherCategoryName)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // String.equals is case-sensitive, so values differing only in letter case make the
        // objects unequal.
        String thisLaunch = getLaunch();
        String otherLaunch = other.getLaunch();
        if (thisLaunch == null ? otherLaunch != null : !thisLaunch.equals(otherLaunch)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPackageName = getPackageName();
        String otherPackageName = other.getPackageName();
        if (thisPackageName == null ? otherPackageName != null : !thisPackageName.equals(otherPackageName)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPrdId = getPrdId();
        String otherPrdId = other.getPrdId();
        if (thisPrdId == null ? otherPrdId != null : !thisPrdId.equals(otherPrdId)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // clickUrl is the last field checked; reaching the final return true means all ten fields
        // matched.
        String thisClickUrl = getClickUrl();
        String otherClickUrl = other.getClickUrl();
        if (thisClickUrl == null ? otherClickUrl != null : !thisClickUrl.equals(otherClickUrl)) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1666765911971L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines the same ten fields that equals compares, in the same order, so objects equal under
     * equals get the same hash. Each step multiplies the running value by 59 and adds the field's
     * hash, or 43 for null; the int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        long tag = System.currentTimeMillis();
        // Seeds with id plus 59. For id 1 with every String null, the steps give 60, then 60*59+43
        // = 3583, then 3583*59+43 = 211440, and so on for the remaining fields.
        int result = getId() + 59;
        String thisAdPlatform = getAdPlatform();
        // The fixed 43 stands in for a null field, so no hashCode call is ever made on a null
        // reference.
        result = result * 59 + (thisAdPlatform == null ? 43 : thisAdPlatform.hashCode());
        String thisAdSourceId = getAdSourceId();
        result = result * 59 + (thisAdSourceId == null ? 43 : thisAdSourceId.hashCode());
        String thisAdType = getAdType();
        result = result * 59 + (thisAdType == null ? 43 : thisAdType.hashCode());
        String thisCategoryName = getCategoryName();
        result = result * 59 + (thisCategoryName == null ? 43 : thisCategoryName.hashCode());
        String thisLaunch = getLaunch();
        result = result * 59 + (thisLaunch == null ? 43 : thisLaunch.hashCode());
        String thisName = getName();
        result = result * 59 + (thisName == null ? 43 : thisName.hashCode());
        String thisPackageName = getPackageName();
        result = result * 59 + (thisPackageName == null ? 43 : thisPackageName.hashCode());
        String thisPrdId = getPrdId();
        result = result * 59 + (thisPrdId == null ? 43 : thisPrdId.hashCode());
        String thisClickUrl = getClickUrl();
        result = result * 59 + (thisClickUrl == null ? 43 : thisClickUrl.hashCode());
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given, with no null or format check. Changing a field of an instance
     * already held in a hash-based collection changes its hashCode, and the collection may no
     * longer find it.
     */
    public void setAdPlatform(String adPlatform) {
        long tag = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdSourceId(String adSourceId) {
        long tag = System.currentTimeMillis();
        this.adSourceId = adSourceId;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(String adType) {
        long tag = System.currentTimeMillis();
        this.adType = adType;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategoryName(String categoryName) {
        long tag = System.currentTimeMillis();
        this.categoryName = categoryName;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the value in place; because clickUrl takes part in equals, setting it can make two
     * previously equal instances unequal.
     */
    public void setClickUrl(String clickUrl) {
        long tag = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int, including 0 and negatives; 0 is also the value before this setter is first
     * called.
     */
    public void setId(int id) {
        long tag = System.currentTimeMillis();
        this.id = id;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLaunch(String launch) {
        long tag = System.currentTimeMillis();
        this.launch = launch;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String name) {
        long tag = System.currentTimeMillis();
        this.name = name;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPackageName(String packageName) {
        long tag = System.currentTimeMillis();
        this.packageName = packageName;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrdId(String prdId) {
        long tag = System.currentTimeMillis();
        this.prdId = prdId;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds text from eleven decoded fragments interleaved with the ten field values in field
     * order, adPlatform through clickUrl. String concatenation renders a null field as the text
     * null and id as its decimal digits.
     */
    @Override
    public String toString() {
        long tag = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCategoryName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLaunch()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911971L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the stored reference, possibly null. equals, hashCode and toString read fields only
     * through getters like this one, so an override here changes all three.
     */
    public String getAdPlatform() {
        long tag = System.currentTimeMillis();
        String value = this.adPlatform;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null until setAdSourceId runs; equals then treats it as matching only another null.
     */
    public String getAdSourceId() {
        long tag = System.currentTimeMillis();
        String value = this.adSourceId;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value as stored, with no trimming or case change applied.
     */
    public String getAdType() {
        long tag = System.currentTimeMillis();
        String value = this.adType;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Read fifth by equals and hashCode, after the id and the three preceding String fields.
     */
    public String getCategoryName() {
        long tag = System.currentTimeMillis();
        String value = this.categoryName;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 until setId is called; hashCode adds 59 to this value as its seed.
     */
    public int getId() {
        long tag = System.currentTimeMillis();
        int value = this.id;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May be null; toString then shows the text null at this position.
     */
    public String getLaunch() {
        long tag = System.currentTimeMillis();
        String value = this.launch;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No validation happens on the way in or out, so an empty string and null are distinct values
     * here and compare unequal.
     */
    public String getName() {
        long tag = System.currentTimeMillis();
        String value = this.name;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value exactly as stored, so equals compares package names case-sensitively.
     */
    public String getPackageName() {
        long tag = System.currentTimeMillis();
        String value = this.packageName;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null until setPrdId runs; hashCode then contributes 43 at this position.
     */
    public String getPrdId() {
        long tag = System.currentTimeMillis();
        String value = this.prdId;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Last field read by equals, hashCode and toString; a null here matches only another null in
     * equals.
     */
    public String getClickUrl() {
        long tag = System.currentTimeMillis();
        String value = this.clickUrl;
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1666765911970L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
