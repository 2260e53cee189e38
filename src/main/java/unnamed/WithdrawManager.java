/*
 * Refreshes withdrawal information for the key from AdCoreContext and broadcasts progress on the
 * default EventBus. refreshWithdrawInfo posts StateMessage(1) before the request starts. It then
 * posts StateMessage(2) carrying the parsed WithdrawBean on success, or StateMessage(3) after the
 * shared network error handler runs on failure. Subscribers therefore see a start state followed
 * by an end state for each answered request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.NetErrorHandler;
import com.telmeno.core.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WithdrawManager {
    private static volatile WithdrawManager instance;
    private Context context;
    private WithdrawAccountRequest service;

    /**
     * Creation is serialized on the WithdrawAccountRequest class monitor; the first caller's
     * context creates the instance, and contexts passed later are ignored.
     */
    public static WithdrawManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WithdrawAccountRequest.class) {
                if (instance == null) {
                    instance = new WithdrawManager(context);
                }
            }
        }
        return instance;
    }

    private WithdrawManager(Context context) {
        this.context = context.getApplicationContext();
        this.service = new WithdrawAccountRequest(context.getApplicationContext());
    }

    public void refreshWithdrawInfo() {
        String key = AdCoreContext.getKey();
        EventBus.getDefault().post(new StateMessage(1));
        this.service.requestWithParam(key, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject response) {
                // The JSON object is turned back into text so that fastjson can bind it to
                // WithdrawBean.
                WithdrawBean withdrawBean = JSON.parseObject(response.toString(), WithdrawBean.class);
                EventBus.getDefault().post(new StateMessage(2, withdrawBean));
                // The server message is shown only when non-empty, after the success state is
                // posted.
                if (!TextUtils.isEmpty(withdrawBean.getMsg())) {
                    SafeToastUtils.makeToast(context, withdrawBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHandler.handleError(context, volleyError);
                EventBus.getDefault().post(new StateMessage(3));
            }
        });
    }
}
