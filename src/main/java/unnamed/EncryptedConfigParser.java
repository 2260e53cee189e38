/*
 * Turns a JSON object whose values are RSA-encrypted strings into a map from each key to a list of
 * four fields read from the decrypted JSON. parseConfigs walks the keys and sends each non-empty
 * value through decryptValue, which decrypts with the class's private key via RSAUtils. It then
 * hands the plaintext to parseFields. uploadConfigs reuses decryptValue to log the whole decrypted
 * structure, and no state is kept between calls apart from the constant key.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigParser {

    private static final String PRIVATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Example: {"a":"<ciphertext>","b":""} gives a → [first, second, third, fourth] taken from the
     * decrypted JSON and b → []. A key is kept with an empty list when its value is empty or
     * decrypts to an empty string.
     */
    public static Map<String, List<String>> parseConfigs(String configs) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> configMap = new HashMap<>();
        // Null or empty input returns an empty, modifiable map rather than null.
        if (TextUtils.isEmpty(configs)) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configMap;
        }
        // Only the JSONObject constructor can throw here, since optString does not and parseFields
        // catches its own errors. Malformed outer JSON therefore yields an empty map, and the
        // exception is printed, not rethrown.
        try {
            JSONObject jsonObject = new JSONObject(configs);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString returns an empty string for a missing key and the text form of a
                // non-string value, so a nested object would reach decryption as its JSON text.
                String value = jsonObject.optString(key);
                List<String> array = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String contentStr = decryptValue(value);
                    if (!TextUtils.isEmpty(contentStr)) {
                        array.addAll(parseFields(contentStr));
                    }
                }
                configMap.put(key, array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    public static String decryptValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Whatever RSAUtils returns is passed through unchanged; parseConfigs treats an empty
        // result as having no fields.
        String decrypted = RSAUtils.decryptByPrivate(value, PRIVATE_KEY);
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }

    /**
     * Returns the four values in a fixed order, with an empty string for each absent field, so
     * callers can index positions 0 to 3; if the plaintext is not a JSON object, the list is empty
     * instead.
     */
    private static List<String> parseFields(String contentStr) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> array = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(contentStr);
            String firstValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            array.add(firstValue);
            array.add(secondValue);
            array.add(thirdValue);
            array.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array;
    }

    // Only logs the decrypted configs, and only when debug mode is on.
    public static void uploadConfigs(String configs) {
        long currentTimeMillis = System.currentTimeMillis();
        // The debug check comes first, so no decryption work is done when debug mode is off.
        if (!AdCoreContext.isDebug()) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(configs)) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(configs);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String contentStr = decryptValue(value);
                    // Replaces the encrypted string with the parsed plaintext object in place, so
                    // the logged JSON shows the decrypted structure. If any decrypted value is not
                    // a JSON object, the catch below discards everything and an empty object is
                    // logged.
                    jsonObject.put(key, new JSONObject(contentStr));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }

        String params = jsonObject.toString();
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + params);
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
