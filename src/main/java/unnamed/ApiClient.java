/*
 * Builds JSON POST requests and queues them through one lazily created client that uses the
 * request queue and context of BaseNetController. Each request method resolves a URL with
 * RequestUtils and starts from RequestUtils.getBaseParams(context). It then adds its own fields
 * under keys from StringDecoder.decode, wraps the body with RequestUtils.buildBody, marks the
 * request cacheable, adds it to requestQueue and returns a RequestHandle for it. The first four
 * methods build URLs with getApiPath(); the last three use getUrlWithHost, RequestUtils.getHost
 * and getServicePath(). Results reach only the caller's Volley listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.JsonPostRequest;
import com.syvetor.basis.net.RequestUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppInfoHelper;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiClient extends com.syvetor.basis.net.BaseNetController {
    /**
     * The single client. It is written only inside the synchronized getInstance, so concurrent
     * first calls still create one object.
     */
    private static ApiClient instance;

    /**
     * Protected, so only subclasses or this package can construct it. It passes the context from
     * AppContext to the base controller, and the request methods read that context when building
     * base params.
     */
    protected ApiClient() {
        super(com.syvetor.basis.utils.AppContext.getContext());
    }

    /**
     * The first caller constructs the client and every later caller gets the same object,
     * whichever thread asks.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Path used by the four api-path request methods. The three service-host methods use
     * getServicePath() instead.
     */
    protected String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Adds seven fields from the version entity to the base params: version code and name,
     * channel, account id, SDK version, package name and app name. A null versionEntity throws
     * before anything is queued. A JSONException from put propagates through the throws clause.
     */
    public RequestHandle requestWithParams(VersionEntity versionEntity, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.versionCode);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.versionName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.channel);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.accountId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.sdkVersion);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.packageName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.appName);
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        // Caching is turned on for every request this class builds. Whether a stored response is
        // reused depends on the request's cache key and on the response headers.
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        // The handle wraps the same request object that was just added to the queue, so it refers
        // to a request already in flight.
        return RequestHandle.of(jsonRequest);
    }


    /**
     * Sends only the base params, with no extra fields, to the api-path URL.
     */
    public RequestHandle requestBase(Response.Listener<JSONObject> listener, Response.ErrorListener
            errorListener) throws Exception {
        String url = RequestUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    /**
     * Adds the Alipay open id and user id from the auth bean. A null entity throws before the
     * request is built or queued.
     */
    public RequestHandle requestAlipayAuth(AlipayAuthBean entity, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.aliUserId);
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    /**
     * Reads only accountId from the version entity; its other fields are not sent.
     */
    public RequestHandle requestWithUserId(VersionEntity versionEntity,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.accountId);
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }


    /**
     * Uses the service host instead of the api path and adds identity fields. The user id goes in
     * only when it is greater than 0, the token only when it is non-empty, and the device id
     * always.
     */
    public RequestHandle requestWithDevice(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrlWithHost(RequestUtils.getHost(DebugUtils.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        int userId = AppInfoHelper.getInstance().getUserId();
        if (userId > 0)
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        // The token is read once, when the body is built. A login that happens after the request
        // is queued does not change this request.
        String token = ComponentProvider.INSTANCE.get().getAccountProvider().getToken();
        if (!TextUtils.isEmpty(token))
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getInstance().getDeviceId());
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }


    /**
     * Builds the URL the same way as requestWithDevice but sends only the base params.
     */
    public RequestHandle requestAuthorized(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws Exception {
        String url = RequestUtils.getUrlWithHost(RequestUtils.getHost(DebugUtils.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }


    /**
     * Adds the given code to the base params as is. 0 and negative values are sent unchanged.
     */
    public RequestHandle requestWithCode(int code, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrlWithHost(RequestUtils.getHost(DebugUtils.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());
        JSONObject jsonObject = RequestUtils.getBaseParams(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

}
