/*
 * Fetches one ad for a slot over the network and reports the result to an AdCallback, and also
 * fires plain GET requests whose outcome is only logged. One shared instance holds the application
 * context and an HdAdRequest; loadAd hands the slot to that request, checks the parsed reply, and
 * routes every failure through deliverError. Callback calls are posted through
 * ThreadDispatcher.postToMain instead of being made inside the network listener, and a null
 * callback receives nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.AdData;
import com.telmeno.core.base.net.NetRequestQueue;
import com.telmeno.core.common.HdAdBean;

import org.json.JSONObject;

public class HdAdLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile HdAdLoader instance;
    private final HdAdRequest request;
    private Context context;

    private HdAdLoader(Context context) {
        // Keeps only the application context, so an Activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
        request = new HdAdRequest(this.context);
    }

    /**
     * The first caller's context builds the instance; the context passed on later calls is
     * ignored.
     */
    public static HdAdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdLoader.class) {
                if (instance == null) {
                    instance = new HdAdLoader(context);
                }
            }
        }
        return instance;
    }


    public void loadAd(String slotId, AdCallback callback) {
        request.requestAd(slotId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Reads one field of the reply as a JSON string and maps it to HdAdBean with
                // fastjson.
                HdAdBean adBean = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), HdAdBean.class);
                if (adBean == null) {
                    deliverError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.isEmpty(adBean.getJumpProtocol())) {
                    deliverError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (callback != null) {
                        ThreadDispatcher.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                // The AdData is built inside the posted task, together with the
                                // caller's callback.
                                AdData adData = new AdData(adBean, callback);
                                callback.onAdLoaded(adData);
                            }
                        });
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP failures pass on Volley's message, which may be null.
                deliverError(callback, volleyError.getMessage());
            }
        });
    }

    // Logs the failure and reports it to the callback, if any, via ThreadDispatcher.
    private void deliverError(AdCallback callback, String msg) {
        AdLog.info(null, msg);
        // With no callback, the failure is only logged.
        if (callback == null) {
            return;
        }
        ThreadDispatcher.postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailed(msg);
            }
        });
    }

    /**
     * Fire-and-forget GET to a URL; success and failure are only logged, and null or empty URLs
     * are skipped.
     */
    public void requestUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject jsonRequest = new JSONObject();
        // Sends an empty JSON body with GET; the request is queued on the shared NetRequestQueue
        // below.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url, jsonRequest,
                new Response.Listener(){

                    @Override
                    public void onResponse(Object response) {
                        // The raw Listener receives an Object; this casts it and hands it to the
                        // typed overload.
                        onResponse((JSONObject)response);
                    }

                    public void onResponse(JSONObject response) {
                        AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            }
        });
        NetRequestQueue.getInstance(context).addRequest(jsonObjectRequest);
    }
}
