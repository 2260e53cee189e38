/*
 * Sends a single POST request whose JSON body maps one key to a caller-supplied user id, using the
 * URL helper and request builder inherited from BaseNetController. Results reach the caller only
 * through the Volley listeners passed in, and failures while building the request are logged and
 * swallowed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class ApiRequest extends BaseNetController {

    /**
     * Log tag passed to AdLog when building or sending the request throws.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    protected ApiRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        doneTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; the returned
        // string is unaffected either way.
        if (doneTime-startTime > 1666765912494L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns nothing; if the JSON put or the builder chain throws, the exception is logged and
     * neither listener is invoked for this call.
     */
    void post(String userid, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userid);
            requestBuilder().setUrl(url).setParams(req).setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch(Exception exception) {
            AdLog.error(logTag, exception);
        }
        long doneTime = System.currentTimeMillis();
        if (doneTime - startTime > 1666765912494L)
            System.out.println(doneTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
