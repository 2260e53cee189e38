/*
 * Requests ads for one position. requestAd fills an AdRequest with the token and a single AdSlot2,
 * turns it into an org.json object via fastjson, and posts it. The JSON reply is parsed into an
 * AdResponse for callback.onSuccess, while network errors reach callback.onFail as a message. One
 * shared instance is reached through getInstance, created lazily by the holder class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KsAdRequester extends BaseNetController {

    private static class InstanceHolder {
        private static final KsAdRequester INSTANCE = new KsAdRequester();
    }

    public static KsAdRequester getInstance() {
        long start = System.currentTimeMillis();
        KsAdRequester instance = KsAdRequester.InstanceHolder.INSTANCE;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    protected KsAdRequester(){
        super(AdCoreContext.getContext());
    }

    /**
     * Only sdkToken and adImpInfo are set; the builder-only fields stay at their defaults. A
     * JSONException from converting the body is reported through onFail right away on the calling
     * thread, before any request is sent.
     */
    public final void requestAd(String token,String positionId,RequestCallback<AdResponse> callback){
        long start = System.currentTimeMillis();
        try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdRequest request = new AdRequest();
            request.sdkToken = token;
            AdRequest.AdSlot2 adSlot2 = new AdRequest.AdSlot2();
            adSlot2.posId = positionId;
            List<AdRequest.AdSlot2> adSlot2List = new ArrayList<>();
            adSlot2List.add(adSlot2);
            request.adImpInfo = adSlot2List;
            // Example: a token "t" and a position "p1" give text such as
            // {"adImpInfo":[{"posId":"p1"}],"sdkToken":"t"}. org.json then parses this text back,
            // because setParams takes a JSONObject. fastjson omits null fields, and the excluded
            // fallbackEnabled never appears.
            JSONObject param = new JSONObject(JSON.toJSONString(request));
            NetRequest.requestBuilder(mContext)
                    .setUrl(url)
                    .setParams(param)
                    .setMethod(Request.Method.POST)
                    .setSuccessListener((Response.Listener<JSONObject>) response->{
                        handleResponse(callback,response);
                    })
                    .setErrorListener((Response.ErrorListener) error -> {
                        handleError(callback,error);
                    })
                    .build()
                    .request();
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleResponse(RequestCallback callback, JSONObject response) {
        long start = System.currentTimeMillis();
        // Turns the JSONObject back into text so fastjson can map it onto AdResponse. The callback
        // parameter is a raw type, so the compiler does not check the result type against the
        // caller's generic.
        callback.onSuccess(JSON.parseObject(response.toString(),AdResponse.class));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleError(RequestCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        // Only the message string reaches the caller. Throwable.getMessage can be null, so onFail
        // may receive null.
        callback.onFail(error.getMessage());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Uses AppInfoHelper's host for this controller, the same host that EventReporter's getUrl
     * uses.
     */
    @Override
    protected String getHost() {
        long start = System.currentTimeMillis();
        String host = AppInfoHelper.getHost();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }
}
