/*
 * Builds encrypted JSON POST requests and queues them on the inherited Volley requestQueue, with
 * one public method per endpoint. Each method gets its URL from RequestUtils.getUrl, using a
 * decoded endpoint fragment, getServicePath() and the debug flag. It builds a params object from
 * RequestUtils base or full params plus its own fields, wraps it with RequestUtils.buildBody, and
 * flags the request for encryption. It then enqueues the request and returns a RequestHandle.
 * Results come back asynchronously through the caller's listener or error listener. All methods
 * share the context and queue of one lazily created instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.JsonPostRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.net.RequestUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.NetUtil;

import org.json.JSONObject;

public class ApiRequestManager extends BaseNetController {

    /**
     * Declared volatile so that, under double-checked locking, a thread that reads a non-null
     * value also sees a fully constructed controller.
     */
    private static volatile ApiRequestManager instance;

    private ApiRequestManager() {
        super(AppContext.getContext());
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the first check from each constructing a controller.
     */
    public static ApiRequestManager getInstance() {
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getApiPath() {
        // Hook required by BaseNetController. It returns this controller's path from
        // StringDecoder.decode.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postSession(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The device id from RequestUtils is placed between two decoded fragments, so this
        // endpoint carries it in the URL itself rather than in a body.
        String url = RequestUtils.getUrl(
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + RequestUtils.getDeviceId(AppContext.getContext())
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugUtils.isDebug());

        // The body is null because this request sends no JSON payload; everything it needs is
        // already in the URL.
        JsonPostRequest jsonRequest = new JsonPostRequest(url, null, listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    public RequestHandle postProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());

        // Starts from base params; the later puts add encrypted phone info, the channel and the
        // activation state.
        JSONObject params = RequestUtils.getBaseParams(context);
        // If reading phone info, the channel or the activation state fails, the exception is
        // printed and swallowed. The request is still sent with whatever fields were added before
        // the failure.
        try {
            String phoneInfoStr = DeviceUtils.getPhoneInfo(context);
            // A null or empty phone-info string leaves that field out entirely instead of sending
            // an empty value.
            if (!TextUtils.isEmpty(phoneInfoStr)) {
                // The phone info is encrypted with CipherUtils mode 3 and then Base64-encoded with
                // NO_WRAP, so the field is a single line with no newlines inside the JSON string.
                byte[] encryptedBytes = CipherUtils.encrypt(phoneInfoStr.getBytes(), 3);
                params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encryptedBytes, Base64.NO_WRAP),
                                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // The channel comes from the shared ComponentProvider channel service. A failure here
            // skips both this field and the activation state.
            String channelKey = ComponentProvider.INSTANCE.get().getChannelService().getChannel();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), channelKey);
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), NetUtil.getInstance().getActivateState());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(params, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    public RequestHandle postDeviceStatus(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugUtils.isDebug());

        // Uses RequestUtils.getParams(context, false) rather than getBaseParams. Nothing is added
        // after it, so the body is exactly that set.
        JSONObject params = RequestUtils.getParams(context, false);

        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(params, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    public RequestHandle postFieldValue(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());

        JSONObject params = RequestUtils.getBaseParams(context);
        // No try block here, so a JSONException from put leaves the method through its throws
        // clause and nothing is queued. On Android, a null value removes the key instead of
        // sending null.
        params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(params, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    public RequestHandle postChannelCode(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The IMEI is read before the URL is built and sent as a body field alongside the caller's
        // integer type.
        String imei = DeviceInfo2.getImei(context);
        String url = RequestUtils.getUrl(
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());

        JSONObject params = RequestUtils.getParams(context, false);
        params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
        // The type is stored as a JSON number, not as a string.
        params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(params, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }
}
