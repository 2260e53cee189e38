/*
 * Recognizes a JSON command by its action field and, on a match, passes the context to
 * ISupportService's launchWithdrawActivity through ServiceLocator. No other JSON fields are read.
 * It returns true after that call, and false for an empty or different action or when parsing or
 * the service call throws.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

/**
 * 跳转到提现页
 */
public class WithdrawActionHandler extends ChainHandler {
    @Override
    public boolean tryHandle(Context context, String json) {
        long begin = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject(json);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString turns an absent action into an empty string, which the isEmpty check
            // rejects before the comparison.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ServiceLocator.get(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Timing sits in finally, so it also covers the exception path.
            long time = System.currentTimeMillis() - begin;
            if (time > 1666765912157L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
