/*
 * Persists one JSONObject as text under a fixed key of a SharedPrefsHelper store opened with the
 * ad-core context. setJson writes info.toString() and replaces any earlier value, so a null info
 * throws NullPointerException. getJson parses the text back. Both methods print their elapsed time
 * when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPrefs {
    private final SharedPrefsHelper store;

    public JsonPrefs() {
        store = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject getJson() {
        long start$ = System.currentTimeMillis();
        String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject ret$ = null;
        // Null or empty stored text yields a fresh empty object. Text that is not valid JSON
        // prints the stack trace and returns null, so callers must handle both cases.
        if (TextUtils.isEmpty(json)) {
            ret$ = new JSONObject();
        } else {
            try {
                ret$ = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    public void setJson(JSONObject info) {
        long start$ = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.toString());
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
