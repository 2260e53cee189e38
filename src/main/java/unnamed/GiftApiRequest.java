/*
 * Builds and sends POST requests to endpoints under the host from AppInfoHelper, handing the
 * caller's Volley success and error listeners to NetRequest unchanged. Most methods form the URL
 * through getNewUrl, which joins the host, the fixed segment from getFunName and a per-call
 * function name; postWithFlags and getRequest call AppInfoHelper.buildUrl directly with their own
 * segments. Bodies are JSONObjects that may carry the SequenceCounter value, the AdCoreContext
 * feature flag or an id from PositionConfigCache. Each request is built with AdCoreContext's
 * context and a DefaultRetryPolicy of 30000 ms, 3 retries and multiplier 1.0.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.SourceRegistry;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getFunName and getNewUrl override BaseNetController methods; the constructor only hands the
 * context to the superclass.
 */
public class GiftApiRequest extends BaseNetController {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public GiftApiRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Returns the fixed segment that getNewUrl places between the host and the function name;
        // the timing around it only prints and never changes the returned value.
        long startMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long offsetMillis = System.currentTimeMillis() - startMillis;
        // elapsed-time check whose threshold is never reached in practice
        if (offsetMillis > 1666765912001L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    protected String getNewUrl(String function) {
        long startMillis = System.currentTimeMillis();
        // Arguments go to buildUrl in the order host, this class's getFunName segment, then the
        // caller's function name.
        String result = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), getFunName(), function);
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912001L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void postWithParams(String params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        // The AdCoreContext feature flag picks which of two function names goes through getNewUrl;
        // either way the URL shares the same host and getFunName segment.
        String functionName = AdCoreContext.getConfig().isFeatureEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The body carries the caller's params string, the current SequenceCounter value, and
            // the id PositionConfigCache derives from that same params string.
            JSONObject commentParam = new JSONObject();
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SequenceCounter.getInstance().getValue());
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionConfigCache.getStgId(params));

            // The extra boolean field is added only when SourceRegistry returns an entry whose
            // versionCode is at least 220; a null entry, or a versionCode of 219, leaves the field
            // out.
            SourceRegistry.SourceInfo result = SourceRegistry.getSourceInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (result != null && result.versionCode >= 220) {
                commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // Volley's DefaultRetryPolicy grows the timeout by timeout times the multiplier on
            // each retry, so with 1.0 the attempts wait 30000, 60000, 120000 and 240000 ms.
            NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName)
                    .setParams(commentParam).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
            , 1.0f)).build().request();
        } catch (Exception e) {
            // Any exception while filling the body or building the request is wrapped in a
            // VolleyError and delivered to errorListener on the calling thread, before any network
            // call; errorListener must not be null for this path.
            VolleyError volleyError = new VolleyError(e);
            errorListener.onErrorResponse(volleyError);
        }
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912001L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object as the body; there is no try block here, so an exception while
     * building reaches the caller directly instead of errorListener.
     */
    public void postEmpty(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String functionName = AdCoreContext.getConfig().isFeatureEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject commentParam = new JSONObject();

        NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName)
                .setParams(commentParam).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
        , 1.0f)).build().request();
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912001L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shaped like postEmpty: a flag-selected function name, an empty JSON body and the same retry
     * policy.
     */
    public void postDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String functionName = AdCoreContext.getConfig().isFeatureEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject commentParam = new JSONObject();

        NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName)
                .setParams(commentParam).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
        , 1.0f)).build().request();
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912001L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Ignores the feature flag, and the cast gives the null body the JSONObject type for
     * setParams.
     */
    public void postWithoutBody(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String functionName = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName)
                .setParams((JSONObject) null).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
        , 1.0f)).build().request();
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithFlags(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        // Forms the URL from two StringDecoder.decode segments directly, without getFunName or
        // getNewUrl.
        String functionName = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject commentParam = null;
        try {
            commentParam  = new JSONObject();
            // The body stores the feature flag itself as a boolean, plus the SequenceCounter
            // value; a JSONException is caught, and the request still goes out with whatever
            // fields were set before it.
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getConfig().isFeatureEnabled());
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SequenceCounter.getInstance().getValue());

        } catch (JSONException e) {

        }

        NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName)
                .setParams(commentParam).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
        , 1.0f)).build().request();
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithToken(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String functionName = AdCoreContext.getConfig().isFeatureEnabled()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject commentParam = new JSONObject();
        try {
            // The body holds only the SequenceCounter value; failures while building go to
            // errorListener, as in postWithParams.
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SequenceCounter.getInstance().getValue());

            NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName)
                    .setParams(commentParam).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
            , 1.0f)).build().request();
        } catch (Exception e) {
            VolleyError volleyError = new VolleyError(e);
            errorListener.onErrorResponse(volleyError);
        }
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void getRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        // Uses Request.Method.POST and never calls setParams, so no body fields are supplied from
        // here.
        String functionName = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        NetRequest.requestBuilder(AdCoreContext.getContext()).setUrl(functionName).setSuccessListener(listener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3
        , 1.0f)).build().request();
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
