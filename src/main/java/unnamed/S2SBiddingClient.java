/*
 * Sends a server-to-server bidding request and reports the parsed reply through a callback. One
 * lazily created instance, built on the base network controller with the core context, assembles
 * the request body. The body holds the SDK token and a single ad-slot string made from the product
 * id, the union slot id and the ad parameters, and it is posted as JSON to a URL built by the host
 * helper. Volley's success and error listeners route to handleResponse and handleError, and these
 * turn each reply into exactly one onSuccess or onFail call.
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
import com.telmeno.core.csjcore.bidding.entry.S2SRequest;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public final class S2SBiddingClient extends BaseNetController {

    /**
     * The holder class is only initialised on the first getInstance call. The JVM's
     * class-initialisation rules then create INSTANCE exactly once, even when threads race.
     */
    private static class SingletonHolder {
        private static final S2SBiddingClient INSTANCE = new S2SBiddingClient();
    }

    public static S2SBiddingClient getInstance() {
        final long methodStartTime = System.currentTimeMillis();
	S2SBiddingClient instance = SingletonHolder.INSTANCE;
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912410L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	return instance;

    }

    /**
     * Reads the core context when the holder class is initialised. Whatever context is returned
     * then stays with the single instance for its whole life.
     */
    private S2SBiddingClient() {
        super(AdCoreContext.getContext());
    }

    @Override
    protected String getFunName() {
        final long methodStartTime = System.currentTimeMillis();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912410L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns before the network reply arrives. The callback l is later called from Volley's
     * listeners and is dereferenced without a null check, so it must not be null.
     */
    public final void requestBidding(String s2sToken, String unionSlotId, String adParams, RequestCallback<S2SResultResponse> l) {
        final long methodStartTime = System.currentTimeMillis();
        S2SRequest request = new S2SRequest();
        request.sdkToken = s2sToken;
        // The list gets exactly one entry per call, so each request bids for a single slot.
        request.adsLots = new ArrayList<>();
        // Joins the product id, the slot id and the ad params, each preceded by its own decoded
        // prefix. The order of the three parts is fixed by this concatenation.
        String adLots = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdCoreContext.getProductId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + unionSlotId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adParams;
        request.adsLots.add(adLots);

        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The request is serialised with fastjson and then reparsed into an org.json
            // JSONObject, because the request builder's setParams takes that type.
            final JSONObject jsonObject = new JSONObject(JSON.toJSONString(request));
            NetRequest r = NetRequest.requestBuilder(mContext)
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setMethod(Request.Method.POST)
                    .setSuccessListener((Response.Listener<JSONObject>) response -> handleResponse(l, response))
                    .setErrorListener((Response.ErrorListener) error -> handleError(l, error))
                    .build();
            r.request();
        } catch (Exception ignored) {
        }
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912410L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleResponse(RequestCallback<S2SResultResponse> l, JSONObject response) {
        final long methodStartTime = System.currentTimeMillis();
        // If the reply cannot be mapped and parseObject yields null, the callback gets onFail with
        // a decoded message instead of onSuccess.
        S2SResultResponse response1 = JSON.parseObject(response.toString(), S2SResultResponse.class);
        if (response1 == null) {
            l.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1666765912410L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        l.onSuccess(response1);
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912410L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleError(RequestCallback<S2SResultResponse> l, VolleyError error) {
        final long methodStartTime = System.currentTimeMillis();
        // Forwards Volley's error message unchanged, which can be null when the error carries
        // none.
        l.onFail(error.getMessage());
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912410L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
