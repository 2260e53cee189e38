/*
 * When the JSON command's action equals the expected value, this handler starts the launch
 * activity class from AdCoreContext's config as a new task. The boolean result reports whether the
 * action matched, not whether an activity was started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONObject;

/**
 * 拉起app的主页面
 */
public class LaunchActivityActionHandler extends ChainHandler {
    @Override
    public boolean tryHandle(Context context, String json) {
        long begin = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject(json);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // These checks guard the chained getConfig calls. If either value is null, nothing
                // starts, but the method still returns true.
                if (AdCoreContext.getConfig() != null && AdCoreContext.getConfig().getLaunchActivity() != null) {
                    Intent i = new Intent(context, AdCoreContext.getConfig().getLaunchActivity());
                    // NEW_TASK is needed because context may not be an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            long time = System.currentTimeMillis() - begin;
            if (time > 1666765912157L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
