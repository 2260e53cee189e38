/*
 * Sends four kinds of POST request through Volley, using the request builder inherited from
 * BaseNetController. Each public method takes one of the static path constants and passes it
 * through getNewUrl, which joins the AppInfoHelper host, the value of getFunName and that path.
 * The bodies differ by method: a JSON object with four fields, no body, or a JSON array of
 * key/value objects built from a map. The methods return void, so results reach the caller only
 * through the Volley success and error listeners it supplies.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account API request - makes direct API calls via Volley
 */
public class AccountRequest extends BaseNetController {

    /**
     * Paths are decoded once, when the class loads, and each is used by exactly one method:
     * paramsUrl by postParams, userInfoUrl by postWithoutBody, refreshUrl by postWithoutBodyAlt
     * and mapUrl by postMap.
     */
    private static final String paramsUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refreshUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mapUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected, so only subclasses or code in this package can create one; the context goes
     * straight to BaseNetController.
     */
    protected AccountRequest(Context context) {
        super(context);
    }

    /**
     * All four request methods build their URL here, so a change to this method moves every
     * endpoint of the class at once.
     */
    @Override
    protected String getNewUrl(String baseUrl) {
        long methodStart = System.currentTimeMillis();
        String newUrl = AppInfoHelper.buildUrl(
                AppInfoHelper.getHost(),
                getFunName(),
                baseUrl);
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    /**
     * Supplies the middle segment that getNewUrl places between host and path; the string is
     * decoded again on each call.
     */
    @Override
    protected String getFunName() {
        long methodStart = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Builds a four-field JSON object from the arguments. With org.json, putting a null value
     * removes that key, so a null nickName, for example, leaves the field out of the body.
     */
    public void postParams(String iconUrl, String nickName, String openId, String unionId,
                           Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iconUrl);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The builder chain sets URL, body, listeners and POST method, then build() and request()
        // send it; the outcome arrives only through the two listeners.
        requestBuilder()
                .setUrl(getNewUrl(paramsUrl))
                .setParams(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .request();
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postParams but against userInfoUrl and with no body.
     */
    public void postWithoutBody(Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(userInfoUrl))
                .setParams((JSONObject) null)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .request();
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Identical to postWithoutBody except that it targets refreshUrl.
     */
    public void postWithoutBodyAlt(Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(refreshUrl))
                .setParams((JSONObject) null)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .request();
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns each map entry into its own two-field JSON object, appended in the map's iteration
     * order; a map of two entries gives a two-element array, and an empty map sends an empty
     * array. A null map throws a NullPointerException before any request is built.
     */
    public void postMap(Map<String, String> params,
                        Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();

        JSONArray body = new JSONArray();
        for (Map.Entry<String, String> mapEntry : params.entrySet()) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mapEntry.getKey());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mapEntry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            body.put(object);
        }
        // setArrayParams makes the array itself the body, in place of a JSON object.
        requestBuilder()
                .setUrl(getNewUrl(mapUrl))
                .setArrayParams(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .request();
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
