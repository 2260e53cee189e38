package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetJsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KsAdRequester extends BaseNetClient {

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

    public final void requestAd(String token,String positionId,NetCallback<AdResponse> callback){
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
            JSONObject param = new JSONObject(JSON.toJSONString(request));
            NetJsonRequest.builder(mContext)
                    .url(url)
                    .json(param)
                    .method(Request.Method.POST)
                    .success((Response.Listener<JSONObject>) response->{
                        handleResponse(callback,response);
                    })
                    .fail((Response.ErrorListener) error -> {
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

    private static void handleResponse(NetCallback callback, JSONObject response) {
        long start = System.currentTimeMillis();
        callback.onSuccess(JSON.parseObject(response.toString(),AdResponse.class));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleError(NetCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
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

    @Override
    protected String getHost() {
        long start = System.currentTimeMillis();
        String host = AppInfoHelper.getMainHost();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912698L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }
}
