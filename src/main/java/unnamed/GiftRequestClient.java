/*
 * Sends the gift data request and forwards statistics events for GiftManager. sendRequest nests
 * the caller's JSON under one key and POSTs it to a URL from the inherited getHostXmsensors, using
 * the inherited requestBuilder. sendData passes events to the StatisticsManager instance bound to
 * the inherited mContext.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftRequestClient extends BaseNetController {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Being protected, it can be called only from this package or subclasses, such as GiftManager.
     */
    protected GiftRequestClient(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long offsetMillis = System.currentTimeMillis() - startMillis;
        // elapsed-time check whose threshold is never reached in practice
        if (offsetMillis > 1666765912003L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    protected void sendRequest(JSONObject paramsJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String url = getHostXmsensors(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject commentParam;
        try {
            commentParam = new JSONObject();
            // The whole paramsJson object is nested as a single field of the body, not merged into
            // it.
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsJson);
            // No retry policy is set here, unlike the requests in GiftApiRequest.
            requestBuilder().setUrl(url).setParams(commentParam).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (JSONException e) {
            // On a JSONException the request is never sent and neither listener is called.
            AdLog.error(logTag, e);
            e.printStackTrace();
        }
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912003L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendData(String eventName, JSONObject commentParam) {
        long startMillis = System.currentTimeMillis();
        // The event name and parameters pass through unchanged.
        StatisticsManager.getInstance(mContext).log(eventName, commentParam);
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912003L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
