/*
 * Turns a JSON command with a matching action into an Intent for one of two web view activities.
 * Values from the nested params object are copied into int, string and boolean extras, and each
 * absent value takes the fallback given to its opt call. The URL is then rebuilt with the location
 * and entry ids through StatisticsUrlHelper, and params is also handed to LaunchHelper. The type
 * value chooses the target activity. true is returned once startActivity is called, and any
 * exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.launch.LaunchHelper;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsUrlHelper;

import org.json.JSONObject;

public class WebViewActionHandler extends ChainHandler {
    @Override
    public boolean tryHandle(Context context, String json) {
        long begin = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject(json);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // params is read before the action check, so it is fetched even for commands this
            // handler declines. It only matters once the action matches.
            JSONObject params = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A matching action without params is declined, since every extra below is taken
                // from it.
                if (params == null) {
                    return false;
                }
                // A missing type key yields 0, which routes to CommonWebViewActivity at the branch
                // below.
                int type = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // Boolean fallbacks differ from key to key: true here and in a few later extras,
                // false elsewhere. Changing a fallback changes what the activity receives whenever
                // a command omits that key.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // Absent ids become empty strings. Both ids are stored as extras and also combined
                // into the SceneAdPath used for the decorated URL below.
                String locationId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String entryId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), locationId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), entryId);

                // The raw url was already stored above. This path-decorated copy is stored through
                // its own putExtra call.
                String urlHandleParams = StatisticsUrlHelper.buildUrlWithPath(url, new SceneAdPath(locationId, entryId));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), urlHandleParams);

                // setFlags replaces any flags set before rather than adding to them. NEW_TASK is
                // required because context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This optBoolean has no explicit fallback, so an absent key yields false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The whole params object and the original url are also passed to LaunchHelper
                // along with the intent.
                LaunchHelper.putJsonExtra(intent, params);
                LaunchHelper.putStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);

                // For example, params {"type":1} opens CommonWebViewStyle1Activity, while a type
                // of 0 or 2, or no type at all, opens CommonWebViewActivity.
                if (type == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    // Style 1 always gets these two boolean extras set to false, whatever params
                    // holds.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setClass(context, CommonWebViewActivity.class);
                }

                context.startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long time = System.currentTimeMillis() - begin;
            // The comparison runs in finally, so it also covers the early returns and the
            // exception path.
            if (time > 1666765912156L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
