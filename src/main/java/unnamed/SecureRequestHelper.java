/*
 * Wraps caller JSON in two layers of encryption before sending it. buildEncryptedPayload adds the
 * root folder name, the device id and a millisecond timestamp to the caller's object, encrypts it
 * with CipherUtils mode 3 and Base64-encodes it. The result is stored as one field inside the base
 * params, and that body is flagged for encryption and queued. postEncrypted also adds an ad debug
 * flag and keeps the default retry policy. postEncryptedWithTimeout skips that flag and allows a
 * single attempt.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.JsonPostRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.net.RequestUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.NetUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SecureRequestHelper extends BaseNetController {

    /**
     * Declared volatile for the double-checked locking in getInstance, so a thread never reads a
     * partly constructed instance.
     */
    private static volatile SecureRequestHelper instance;

    private SecureRequestHelper() {
        super(AppContext.getContext());
    }

    public static SecureRequestHelper getInstance() {
        if (instance == null) {
            synchronized (SecureRequestHelper.class) {
                if (instance == null) {
                    instance = new SecureRequestHelper();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getApiPath() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Mutates rawParams in place, so the caller's object keeps the three added fields. If anything
     * throws, the method returns the plain JSON text instead of the encrypted form.
     */
    private String buildEncryptedPayload(JSONObject rawParams) {
        try {
            rawParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.rootFolderName);
            rawParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), RequestUtils.getDeviceId(context));
            rawParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // getBytes() uses the platform default charset, and the result is the byte input to
            // CipherUtils mode 3.
            byte[] jsonBytes = rawParams.toString().getBytes();
            byte[] encrypted = CipherUtils.encrypt(jsonBytes, 3);
            // NO_WRAP keeps the Base64 text on one line, so it can sit inside a JSON string.
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return rawParams.toString();
        }
    }

    public RequestHandle postEncrypted(
            JSONObject nativeParams,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugUtils.isDebug());

        JSONObject params = RequestUtils.getBaseParams(context);
        // The ad debug flag is written into the caller's object before encryption, so it travels
        // inside the encrypted payload.
        int adDebugFlag = NetUtil.getInstance().getAdDebugFlag();
        nativeParams.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adDebugFlag);
        params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), buildEncryptedPayload(nativeParams));

        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(params, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }

    public RequestHandle postEncryptedWithTimeout(
            JSONObject nativeParams,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception {
        String url = RequestUtils.getUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServicePath(), DebugUtils.isDebug());

        JSONObject params = RequestUtils.getBaseParams(context);
        params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), buildEncryptedPayload(nativeParams));

        JsonPostRequest jsonRequest = new JsonPostRequest(url, RequestUtils.buildBody(params, DebugUtils.isDebug()), listener, errorListener);
        jsonRequest.setShouldEncrypt(true);
        // DefaultRetryPolicy(5000, 0, 0.0F) gives a 5000 ms timeout, zero retries and no backoff
        // growth, so the error listener fires after one attempt of at most about 5 seconds.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));
        requestQueue.add(jsonRequest);
        return RequestHandle.of(jsonRequest);
    }
}
