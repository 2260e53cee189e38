/*
 * Network controller that sends small POST requests through BaseNetController's request builder.
 * Each request method builds a URL, puts its arguments into a JSON body under fixed keys, attaches
 * the caller's success and error listeners, and sends. The method returns before any response, and
 * results arrive only through those listeners. Most methods build the URL from AppInfoHelper's
 * host plus two fixed parts; requestWithParam uses the base class's getUrl instead.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class WithdrawAccountRequest extends BaseNetController {
    /**
     * Used only by requestWithParam's error log.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public WithdrawAccountRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void requestSignedSecondary(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is built outside the try block, so an exception here reaches the caller instead
        // of being caught.
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // If building the body or the request throws, the exception is caught and printed
            // only. In that case neither listener is called, so the caller gets no callback at
            // all.
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParam(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The base class's getUrl builds this one URL, not AppInfoHelper.buildUrl as in the other
        // methods.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The only request here that sets a retry count; the others keep the builder's
            // default.
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryCount(1).build().request();
        } catch (Exception e) {
            // The only method that also sends the exception to AdLog, in addition to printing it.
            AdLog.error(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithThreeParams(int intValue, String value, String value2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
            // intValue goes into the body as a JSON number, while the two strings go in as JSON
            // strings.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestSigned(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Builds its URL the same way as requestSignedSecondary; the path parts and body key are
        // fixed values.
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithTwoParams(String value, String value2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // Both strings go in under two separate fixed keys; a null value makes JSONObject drop
            // that key rather than store null.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
