/*
 * Builds and sends POST requests for the step service through a shared singleton network
 * controller. uploadStep adds an upload time and, when an account is present, an encrypted detail
 * block with the step count, the time and a fastjson copy of both; request sends only the base
 * parameters. Both methods build the URL from the debug-dependent host, mark the request for
 * encryption, add it to the inherited queue and return a handle to it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.JsonPostRequest;
import com.syvetor.basis.net.RequestUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class StepUploadRequest extends BaseNetController {
    /**
     * Created eagerly when the class loads, so AppContext.getContext() must already be usable the
     * first time this class is touched.
     */
    private static final StepUploadRequest instance = new StepUploadRequest();

    public static StepUploadRequest getInstance() {
        return instance;
    }

    protected StepUploadRequest() {
        super(AppContext.getContext());
    }

    @Override
    protected String getApiPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Any exception thrown while building the URL or the body propagates before the request is
     * queued.
     */
    public RequestHandle uploadStep(long uploadStep, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) throws Exception {
        String urlString = RequestUtils.getUrlWithHost(RequestUtils.getHost(DebugUtils.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(),
                DebugUtils.isDebug());
        JSONObject jsonbody = RequestUtils.getBaseParams(context);
        // One timestamp is used for the outer field, the detail fields and the encryption call, so
        // all three agree.
        long uploadStepTimeMillis = System.currentTimeMillis();
        jsonbody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadStepTimeMillis);
        JSONObject jsDetail = new JSONObject();
        // StepData mirrors the same two values so they can also be sent as a single fastjson
        // string.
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
            // The account may be null. In that case the detail block is left out and the request
            // is still sent with only the base and time fields.
            com.syvetor.basis.componentprovider.account.AccountInfo account = ComponentProvider.INSTANCE.get().getAccountProvider().getAccountInfo();
        if(account != null){
            // The detail JSON text is encrypted using the account token and the upload time as a
            // string.
            jsonbody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EncryptUtils.encrypt(jsDetail.toString(), account.token, String.valueOf(uploadStepTimeMillis)));
        }
        JsonPostRequest request = new JsonPostRequest(urlString, RequestUtils.buildBody(jsonbody, DebugUtils.isDebug()), responseListener, errorListener);
        // Marks the request for encryption by the network layer. This is separate from the detail
        // block's own encryption.
        request.setShouldEncrypt(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters, with no time or step fields.
     */
    public RequestHandle request(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) throws Exception {
        String urlString = RequestUtils.getUrlWithHost(RequestUtils.getHost(DebugUtils.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(),
                DebugUtils.isDebug());
        JSONObject jsonbody = RequestUtils.getBaseParams(context);
        JsonPostRequest request = new JsonPostRequest(urlString, RequestUtils.buildBody(jsonbody, DebugUtils.isDebug()), responseListener, errorListener);
        request.setShouldEncrypt(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }



}
