package unnamed;

import com.alibaba.fastjson.JSON;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.core.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetUrlUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class StepUploadRequest extends BaseNetController {
    private static final StepUploadRequest instance = new StepUploadRequest();

    public static StepUploadRequest getInstance() {
        return instance;
    }

    protected StepUploadRequest() {
        super(AppContext.getContext());
    }

    @Override
    protected String getRequestPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public RequestHandle uploadStep(long uploadStep, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) throws Exception {
        String urlString = NetUrlUtils.getUrl(NetUrlUtils.getHost(DebugUtils.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                DebugUtils.isDebug());
        JSONObject jsonbody = NetUrlUtils.getParamJsonObject(context);
        long uploadStepTimeMillis = System.currentTimeMillis();
        jsonbody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadStepTimeMillis);
        JSONObject jsDetail = new JSONObject();
        StepData stepData = new StepData();
        stepData.currentStep = uploadStep;
        stepData.uploadStepTime = uploadStepTimeMillis;
        jsDetail.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                uploadStep);
            jsDetail.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                uploadStepTimeMillis);
            jsDetail.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                JSON.toJSONString(stepData));
            com.syvetor.basis.componentprovider.account.AccountInfo account = ComponentProvider.getInstance().getAccountProvider().getAccountInfo();
        if(account != null){
            jsonbody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EncryptUtils.encrypt(jsDetail.toString(), account.token, String.valueOf(uploadStepTimeMillis)));
        }
        NetRequest request = new NetRequest(urlString, NetUrlUtils.getRequestBody(jsonbody, DebugUtils.isDebug()), responseListener, errorListener);
        request.setEncrypt(true);
        requestQueue.c(request);
        return RequestHandle.of(request);
    }

    public RequestHandle request(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) throws Exception {
        String urlString = NetUrlUtils.getUrl(NetUrlUtils.getHost(DebugUtils.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                DebugUtils.isDebug());
        JSONObject jsonbody = NetUrlUtils.getParamJsonObject(context);
        NetRequest request = new NetRequest(urlString, NetUrlUtils.getRequestBody(jsonbody, DebugUtils.isDebug()), responseListener, errorListener);
        request.setEncrypt(true);
        requestQueue.c(request);
        return RequestHandle.of(request);
    }



}
