/*
 * Sends a text message, under a single decoded key in a JSON object, to the statistics tracker. A
 * JSONException is caught and printed rather than passed to the caller.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.basis.utils.StatisticsUtils;
import com.syvetor.vipgift.StringDecoder;

public class JsonReporter {

    public static void report(String msg) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

            StatisticsUtils.track(params, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
