/*
 * Builds a login record from an authorization map. Three keys fill openId, accessToken and
 * userName. The access-token string is then split into parts, and each part's leading marker
 * decides whether it goes to country, province, head image URL or city. When the caller passes
 * hasApostrophe as true, cleanValue unwraps each extracted value.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class LoginInfo {
    private String openId;
    private String accessToken;
    private String userName;
    private String country;
    private String province;
    private String headImgUrl;
    private String city;

    /**
     * A null map leaves every field null. Keys that match none of the three names are ignored.
     */
    public LoginInfo(Map<String, String> authInfo, boolean hasApostrophe) {
        if (authInfo == null) {
            return;
        }
        for (String key : authInfo.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.openId = authInfo.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.accessToken = authInfo.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.userName = authInfo.get(key);
            }
        }
        // each part starts with a known prefix followed by its value
        String[] split = this.accessToken.split(StringDecoder.decode(new byte[]{30}, new byte[]{}));
        // Parts that match no marker are skipped. If two parts share a marker, the later one
        // overwrites the earlier.
        for (String s : split) {
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.country = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), hasApostrophe);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.province = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), hasApostrophe);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.headImgUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), hasApostrophe);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.city = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), hasApostrophe);
            }
        }
    }

    /**
     * Returns the input unchanged when unwrapping is off or the value is null or empty. Otherwise
     * replaceFirst removes the first match of the leading marker, and if the end marker is present
     * exactly one final character is dropped. With single-character markers, a 5-character wrapped
     * value comes back as its 3 inner characters.
     */
    private String cleanValue(String value, boolean hasApostrophe) {
        if (!hasApostrophe || TextUtils.isEmpty(value)) {
            return value;
        }
        String result = value;
        if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = result.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return result.substring(0, result.length() - 1);
        }
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null". Country, province and city are not included.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.headImgUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.openId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.userName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accessToken + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the second argument with its first value.length() characters cut off. Callers pass
     * the matched marker first and the part second, so a 3-character marker on an 8-character part
     * leaves 5 characters.
     */
    private String stripPrefix(String value, String prefix) {
        return prefix.substring(value.length(), prefix.length());
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getCity() {
        return this.province;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getHeadImgUrl() {
        return this.city;
    }

    public String getCountry() {
        return this.headImgUrl;
    }

    public String getProvince() {
        return this.country;
    }
}
