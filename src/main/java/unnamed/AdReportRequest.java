/*
 * Network controller for ad reports, built on BaseNetController. It overrides getFunName to return
 * a decoded name, and postJson sends a JSON body as a POST through the base class request builder.
 * The URL comes from getUrl with two decoded arguments. AdStatReporter creates one instance with
 * the application context and calls postRequest from its sendRequest method.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class AdReportRequest extends BaseNetController {

    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The constructor is protected, so only this package or a subclass can create one;
     * AdStatReporter passes the application context here.
     */
    protected AdReportRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    protected void postJson(JSONObject jsonObject, Response.Listener<JSONObject> successLister, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL is resolved on every call rather than cached, so any change in what getUrl
        // returns applies to the next post.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The call sets the URL, body, listeners and method before build(); request() then sends
        // it, and the outcome reaches the caller only through the two listeners, not through a
        // return value.
        requestBuilder().setUrl(url).setParams(jsonObject).setSuccessListener(successLister).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void postRequest(int reportType, String reportKey, String extra1, String extra2, String extra3, Response.Listener<JSONObject> successLister, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
