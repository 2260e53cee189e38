/*
 * Runs an Alipay authorization in three stages: a base request through ApiClient, decoding and
 * decrypting the auth string found in its response, and a call to the Alipay SDK's AuthTask. The
 * SDK's result map is wrapped in LoginInfo and sorted into an outcome. Each outcome reaches the
 * caller's AlipayAuthListener through onSuccess, onCancel or onError. Keys, status values and
 * messages come from StringDecoder, either as static constants decoded when the class loads or
 * decoded where they are used.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝认证辅助类
 */
public class AlipayAuthHelper {
    
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_STATUS_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_STATUS_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_STATUS_NETWORK_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALIPAY_RESPONSE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The response lambda continues the flow in handleAuthResponse, and the error lambda reports
     * the Volley error. An exception thrown while issuing the request is printed and turned into
     * onError instead of reaching the caller.
     */
    public static void authenticate(Activity activity, com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback) {
        try {
            ApiClient.getInstance().requestBase(
                response -> handleAuthResponse(callback, activity, response),
                error -> notifyNetworkError(callback, error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理认证响应
     */
    private static void handleAuthResponse(
            com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback,
            Activity activity,
            JSONObject response) {
        
        // A missing or non-object entry under the decoded key ends the flow with onError before
        // anything reaches the SDK.
        JSONObject alipayData = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (alipayData == null) {
            notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String authInfo = alipayData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alipayData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // isEmpty covers both an absent field, for which optString returns an empty string, and an
        // explicitly empty one.
        if (TextUtils.isEmpty(authInfo)) {
            notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 解码认证信息
        byte[] encryptedData = Base64.decode(authInfo, Base64.DEFAULT);
        // The auth string arrives Base64-encoded and encrypted. It is decoded, then decrypted by
        // CipherUtils, and the plaintext bytes are read as UTF-8 to form the string handed to
        // AuthTask.
        byte[] decryptedData = com.syvetor.basis.utils.CipherUtils.decrypt(encryptedData);
        String decryptedAuthInfo = new String(decryptedData, StandardCharsets.UTF_8);

        // 执行认证
        Map<String, String> authResult = new AuthTask(activity).authV2(decryptedAuthInfo, true);
        LoginInfo loginInfo = new LoginInfo(authResult, true);

        // 处理认证结果
        processAuthResult(loginInfo, callback);
    }

    /**
     * 处理认证结果
     */
    private static void processAuthResult(
            LoginInfo loginInfo,
            com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback) {
        
        // The getOpenId value serves as the status and getHeadImgUrl as the result code.
        // TextUtils.equals treats two nulls as equal and does not throw on null.
        String status = loginInfo.getOpenId();

        // Success needs both the success status and the success code, and then non-empty
        // getProvince and getCity values, which become the AlipayAuthBean. A success status with
        // any other code falls through to the later branches.
        if (TextUtils.equals(status, RESULT_STATUS_SUCCESS)
                && TextUtils.equals(loginInfo.getHeadImgUrl(), RESULT_CODE_SUCCESS)) {
            
            // 认证成功
            if (!TextUtils.isEmpty(loginInfo.getProvince()) 
                    && !TextUtils.isEmpty(loginInfo.getCity())) {
                
                AlipayAuthBean authBean = new AlipayAuthBean(
                    loginInfo.getProvince(),
                    loginInfo.getCity()
                );
                notifySuccess(callback, authBean);
                
            } else {
                // A success with an empty getProvince or getCity is logged and reported as an
                // error, so onSuccess only receives a bean with both values set.
                LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (TextUtils.equals(status, RESULT_STATUS_CANCELLED)) {
            notifyCancel(callback);
            
        } else if (TextUtils.equals(status, RESULT_STATUS_NETWORK_ERROR)) {
            // A network-error status, a failed code and any unmatched result each end in onError,
            // each with a message decoded at that branch.
            notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        } else if (TextUtils.equals(loginInfo.getHeadImgUrl(), RESULT_CODE_FAILED)) {
            // 其他错误
            notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        } else {
            // 默认错误
            notifyFailure(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知网络错误
     */
    private static void notifyNetworkError(com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback, VolleyError error) {
        // The Volley error's message goes straight to onError and may be null, since a Throwable
        // need not carry one.
        notifyFailure(callback, error.getMessage());
    }

    /**
     * 通知成功
     */
    private static void notifySuccess(com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    /**
     * 通知取消
     */
    private static void notifyCancel(com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 通知失败
     */
    private static void notifyFailure(com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener callback, String errorMessage) {
        // With a null callback every notify helper does nothing, so the outcome is dropped without
        // error.
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }
}
