/*
 * Sends statistics traffic through one shared BaseNetController instance. fetchData requests a
 * path built from the configured path part and statistics host, then hands the raw text reply to
 * handleResponse. handleResponse either passes one inner JSON object to the caller or reports an
 * error. reportEvent posts a JSON body with the event name, an optional value and a business name,
 * and only logs the outcome. Both routes build their URL through getUrl, which joins
 * AppInfoHelper's host, getFunName and the given path.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter extends BaseNetController {

    /**
     * The holder creates INSTANCE when InstanceHolder is first touched, which is the first
     * getInstance call. Class initialization guarantees this happens once, even with concurrent
     * callers.
     */
    private static class InstanceHolder {
        private static final EventReporter INSTANCE = new EventReporter();
    }

    public static EventReporter getInstance() {
        long start = System.currentTimeMillis();
        EventReporter instance = InstanceHolder.INSTANCE;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Takes AdCoreContext's context, so that context must be available by the first getInstance
     * call.
     */
    protected EventReporter() {
        super(AdCoreContext.getContext());
    }

    @Override
    protected String getUrl(String path) {
        long start = System.currentTimeMillis();
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), getFunName(), path);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void fetchData(String endPoint, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and empty. Either case switches to the default
        // statistics host.
        String statisticsHost = TextUtils.isEmpty(AdCoreContext.getStatisticsHost()) ?
                AdCoreContext.getDefaultStatisticsHost() :
                AdCoreContext.getStatisticsHost();

        String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdCoreContext.getParams().getPathPart() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + statisticsHost;
        // A null or empty endPoint leaves off both the extra separator and the trailing segment.
        if (!TextUtils.isEmpty(endPoint)) {
            path += StringDecoder.decode(new byte[]{}, new byte[]{}) + endPoint;
        }
        String url = getUrl(path);
        // Success goes through handleResponse and failure through handleError. Either way the
        // caller's errorListener or successListener receives the outcome.
        NetStringRequest.builder(AdCoreContext.getContext())
                .setUrl(url).setSuccessListener((Response.Listener<String>) response->{
                    handleResponse(successListener, errorListener, response);
        }).setErrorListener((Response.ErrorListener) error->{
            handleError(errorListener, error);
        }).
                build().request();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleResponse(Response.Listener successListener, Response.ErrorListener errorListener, String response) {
        long start = System.currentTimeMillis();
        try {
            // optJSONObject yields null when the key is missing or does not hold an object. That
            // null is turned into a VolleyError instead of a null success. Malformed text throws
            // JSONException and also becomes an error. successListener only ever gets the inner
            // object.
            JSONObject data = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                successListener.onResponse(data);
            } else {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleError(Response.ErrorListener errorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        errorListener.onErrorResponse(error);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception while building the body or the request is printed and swallowed. The network
     * result is only logged, so the caller gets no signal of delivery.
     */
    public void reportEvent(String eventName, String eventValue, String bizName) {
            long start = System.currentTimeMillis();
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            String url = getUrl(path);
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                // A null or empty eventValue is left out of the body. For eventName and bizName,
                // org.json's put with a null value drops the key instead of storing null.
                if (!TextUtils.isEmpty(eventValue)) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
                }
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , bizName);

                requestBuilder().setUrl(url).setParams(data).setSuccessListener((Response.Listener<JSONObject>) response->{
                    logSuccess(response);
                }).setErrorListener((Response.ErrorListener) e2-> {
                            logError(e2);
                        })
                        .setMethod(Request.Method.POST)
                        .build()
                        .request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1666765912254L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Logs a fixed message; the response body is not read.
     */
    private static void logSuccess(JSONObject response){
        long start = System.currentTimeMillis();
        AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logError(VolleyError e){
        long start = System.currentTimeMillis();
        AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the fixed segment that getUrl places between the host and the path.
     */
    @Override
    protected String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912254L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }
}
