package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProviderManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppInfoHelper;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiClient extends com.syvetor.basis.net.BaseNetModel {
    private static ApiClient instance;

    protected ApiClient() {
        super(com.syvetor.basis.utils.AppContext.getContext());
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public RequestHandle requestWithParams(VersionEntity versionEntity, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.versionCode);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.versionName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.channel);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.accountId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.sdkVersion);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.packageName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.appName);
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }


    public RequestHandle requestBase(Response.Listener<JSONObject> listener, Response.ErrorListener
            errorListener) throws Exception {
        String url = NetUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    public RequestHandle requestAlipayAuth(AlipayAuthBean entity, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.aliUserId);
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    public RequestHandle requestWithUserId(VersionEntity versionEntity,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionEntity.accountId);
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }


    public RequestHandle requestWithDevice(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.getUrlWithHost(NetUtils.getHost(DebugUtils.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        int userId = AppInfoHelper.getInstance().getUserId();
        if (userId > 0)
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        String token = ComponentProviderManager.INSTANCE.getProvider().getAccountProvider().getToken();
        if (!TextUtils.isEmpty(token))
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getInstance().getDeviceId());
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }


    public RequestHandle requestAuthorized(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws Exception {
        String url = NetUtils.getUrlWithHost(NetUtils.getHost(DebugUtils.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }


    public RequestHandle requestWithCode(int code, Response.Listener<JSONObject>
            listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.getUrlWithHost(NetUtils.getHost(DebugUtils.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugUtils.isDebug());
        JSONObject jsonObject = NetUtils.getParamJsonObject(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        NetRequest jsonRequest = new NetRequest(url, NetUtils.getRequestBody(jsonObject, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

}
