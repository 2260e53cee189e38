/*
 * Sends JSON HTTP requests through the BaseNetController request builder: requestData sends a GET
 * with no parameters, requestFiltered a POST, and requestCombined a PUT. The POST and PUT each
 * carry two ints and a text in a JSONObject. Each method resolves its URL through getUrl with a
 * decoded path and passes the caller's Volley listeners to the builder, so results reach callers
 * only through those listeners. getFunName overrides the base controller's hook with a decoded
 * string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class JsonApiRequest extends BaseNetController {
    /**
     * Uses the runtime simple class name, so a subclass logs under its own name rather than
     * JsonApiRequest.
     */
    private final String logTag = getClass().getSimpleName();

    /**
     * Passes the context straight to BaseNetController; logTag is the only state this class adds.
     */
    public JsonApiRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        // Decoded afresh on each call; nothing here caches the result.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // The threshold is far beyond any real duration, so this never prints.
        if (elapsed > 1666765912214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Sends a GET whose parameter object is an empty JSONObject; success or failure is reported
     * through the two given listeners.
     */
    public void requestData(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Exceptions from building or sending are logged and swallowed, and the catch calls
        // neither listener, so the caller gets no callback from this path.
        try {
            JSONObject params = new JSONObject();
            requestBuilder().setUrl(url).setParams(params).setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.GET).build().request();
        } catch (Exception e) {
            AdLog.error(this.logTag, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POSTs primaryValue and text every time, and adds secondaryValue only when it is positive:
     * for example, (3, 0, "a") sends two fields, while (3, 5, "a") sends three.
     */
    public void requestFiltered(int primaryValue, int secondaryValue, String text, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            // Zero and negative values are treated as absent, so their key is left out of the
            // body.
            if (secondaryValue > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            }
            // JSONObject.put with a null value removes the key, so a null text is simply left out
            // of the body.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            requestBuilder().setUrl(url).setParams(params).setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            AdLog.error(this.logTag, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the same three fields as requestFiltered but with PUT, and secondaryValue is always
     * included, so 0 or negative values are sent as they are.
     */
    public void requestCombined(int primaryValue, int secondaryValue, String text, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            requestBuilder().setUrl(url).setParams(params).setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.PUT).build().request();
        } catch (Exception e) {
            AdLog.error(this.logTag, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
