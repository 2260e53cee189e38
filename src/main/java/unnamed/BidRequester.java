/*
 * Sends one bid request per requestBid call through a process-wide singleton built on
 * BaseNetController. requestBid fills a BidPayload with one video impression sized to the app
 * screen, app identity, device details and the caller's buyer id. The payload is turned into an
 * org.json JSONObject and posted to a URL built from AppInfoHelper's host. The success listener
 * parses the reply into BidResponse for callback.onSuccess, and the error listener passes the
 * Volley error message to callback.onFail.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidRequester extends BaseNetController {

    public static BidRequester getInstance() {
        // start and elapsed feed only the print check below; the returned instance does not depend
        // on them.
        long start = System.currentTimeMillis();
        BidRequester r = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * The context is read once, when InstanceHolder initialises, so the singleton keeps whatever
     * AdCoreContext returned at that moment.
     */
    private BidRequester() {
        super(AdCoreContext.getContext());
    }

    /**
     * appId fills app.id, placementId becomes the impression's tagId and providerId becomes
     * ext.buyerId; the callback receives either the parsed response or an error message.
     */
    public final void requestBid(String appId, String placementId, String providerId, RequestCallback<BidResponse> callback) {
        long start = System.currentTimeMillis();
        BidPayload payload = new BidPayload();
        BidPayload.Impression imp = new BidPayload.Impression();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidPayload.Impression.Video video = new BidPayload.Impression.Video();
        // The video slot uses the app screen area, not the full physical screen.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = placementId;
        java.util.List<BidPayload.Impression> imps = new ArrayList<>();
        imps.add(imp);
        payload.impressions = imps;
        BidPayload.App app = new BidPayload.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        payload.app = app;
        BidPayload.Device device = new BidPayload.Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // 0 means unknown; any network type not matched below stays 0.
        int value = 0;
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            value = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            value = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            value = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            value = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            value = 6;
        }
        device.connectionType = value;
        device.ifa = DeviceInfo2.getImei(AdCoreContext.getContext());
        BidPayload.Device.Geo geo = new BidPayload.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidPayload.Device.DeviceExt ext = new BidPayload.Device.DeviceExt();
        ext.oaid = AdCoreContext.getParams().getOaid();
        ext.androidId = AppInfoHelper.getAndroidId(AdCoreContext.getContext());
        device.ext = ext;
        payload.device = device;
        BidPayload.BidExt bidExt = new BidPayload.BidExt();
        bidExt.buyerId = providerId;
        payload.ext = bidExt;
        // Both path segments come from StringDecoder, so the endpoint can't be read from this
        // file.
        String url = AppInfoHelper.buildUrl(
                AppInfoHelper.getHost(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The payload goes through a string because NetRequest takes an org.json JSONObject;
            // if that parse throws, nothing is sent and the callback is never called.
            JSONObject obj = new JSONObject(JSON.toJSONString(payload));
            // mContext is the context handed to the superclass in the constructor.
            NetRequest request = NetRequest.requestBuilder(this.mContext).setUrl(url).setParams(obj).setMethod(Request.Method.POST)
                    .setSuccessListener((Response.Listener<JSONObject>) response -> {
                        handleResponse(callback, response);
                    })
                    .setErrorListener((Response.ErrorListener) error -> {
                        handleError(callback, error);
                    }).build();
            request.request();
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An exception thrown while parsing escapes from the success listener's thread instead of
     * reaching onFail.
     */
    private static void handleResponse(RequestCallback callback, JSONObject response) {
        long start = System.currentTimeMillis();
        callback.onSuccess(JSON.parseObject(response.toString(), BidResponse.class));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleError(RequestCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        // Volley errors such as timeouts can carry a null message, so onFail may receive null.
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getFunName() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, which BaseNetController sees as this controller's function name.
        return null;
    }

    /**
     * The JVM initialises this holder on first access and does so thread-safely, so getInstance
     * needs no locking.
     */
    private static class InstanceHolder {

        private static final BidRequester instance = new BidRequester();
    }
}
