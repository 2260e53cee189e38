/*
 * Parses a JSON command and, when its action field equals one specific value, reads a type, a URL
 * and two path ids from a nested params object and asks the ISupportService from ServiceLocator to
 * show a general dialog. tryHandle returns true only after that call is made. An empty or
 * different action, a missing params object, or any exception while parsing or launching gives
 * false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class GeneralDialogActionHandler extends ChainHandler {
    @Override
    public boolean tryHandle(Context context, String json) {
        long begin = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject(json);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONObject params = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A matching action without params is declined instead of showing a dialog built
                // from defaults.
                if(params == null){
                    return false;
                }
                // optInt gives 0 and optString gives an empty string for absent keys, so params
                // with only some keys still reach the dialog call.
                int type = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String locationId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String entryId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SceneAdPath path = new SceneAdPath(locationId, entryId);
                ServiceLocator.get(ISupportService.class).LaunchGeneralDialog(context, type, url, path);

                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long time = System.currentTimeMillis() - begin;
            // The finally block runs on every return path, including the catch, and prints the
            // elapsed milliseconds only above a fixed threshold.
            if (time > 1666765912157L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
