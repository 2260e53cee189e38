/*
 * Runs the Alipay account authorization for a user and reports the outcome through an
 * IAliCallback. callAliLoginAuthorize first checks IUserService; if an Alipay id is already bound,
 * it answers at once. Otherwise the flow goes in steps. getAiLoginSign fetches an encrypted sign
 * from the server and decrypts it. aliLogin runs the SDK AuthTask on a background executor. A
 * successful auth is then bound to the account through a second request. Every branch ends in
 * exactly one onLoginSuccessful or onLoginFailure call and tracks an event through AdCoreContext;
 * init must run first because it creates the net controller these steps share.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.ali.AliLoginInfo;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLog;
import unnamed.BaseApplicationDelegate;
import unnamed.CachedExecutor;
import unnamed.CipherHelper;
import unnamed.AppPackageUtils;

/**
 * 阿里登陆服务.
 */
public class AliLoginService extends BaseApplicationDelegate implements IAliLoginService {

    /**
     * Log tag passed to every AdLog.info call in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Wall-clock time of the last sign request that was let through; 0 means no request has been
     * made yet, which disables the one-second guard.
     */
    private long aiLoginTime;

    @Override
    public void init(Application application) {
        long start_time = System.currentTimeMillis();
        // super.init must run before the controller is built, since the controller is constructed
        // from mApplication.
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Created in init and used for both the sign fetch and the account binding; calling the login
     * methods before init would hit a null controller.
     */
    private AliLoginNetController aliLoginNetController;

    /**
     * Entry point: either answers from the stored binding or starts the sign, auth and bind chain;
     * the callback is invoked later and possibly from other threads in the second case.
     */
    @Override
    public void callAliLoginAuthorize(final Activity activity, final IAliCallback callback) {
        long start_time = System.currentTimeMillis();
        //检查是否需要获取阿里的授权
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // An already bound account skips the network and SDK entirely; the bind track is logged as
        // a success without an auth code, so that key is omitted from the event.
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.decode(new byte[]{}, new byte[]{}),userService.getWxUserInfo().getAliUserId(),null);
            AliLoginInfo callbackData = new AliLoginInfo();
            callbackData.setAliUserId(userService.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(callbackData);
            long cost_time = System.currentTimeMillis() - start_time;
			if(cost_time>1666765912480L) {
				System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return;
        }

        // No bound id, so the full chain starts; this method returns before any result arrives.
        getAiLoginSign(activity, callback);
        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    //获取阿里登陆信息
    private void getAiLoginSign(final Activity activity, final IAliCallback callback) {
        long start_time = System.currentTimeMillis();

        //防止快速点击连续跳转，1s内的重复调用不响应
        if (aiLoginTime != 0 && System.currentTimeMillis() - aiLoginTime < 1000) {
            // A repeated call inside the window is dropped silently: the callback is never invoked
            // for it, so callers must not wait on a second result.
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost_time = System.currentTimeMillis() - start_time;
			if(cost_time>1666765912480L) {
				System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return;
        }
        // The stamp is set before the request, whatever its outcome. Example: a call at t=5000
        // passes and stores 5000, a call at t=5600 is dropped (600 < 1000), and a call at t=6100
        // passes again.
        aiLoginTime = System.currentTimeMillis();

        // Success handler of the sign request; a null body or a body without the expected key
        // counts as a failure rather than an exception.
        Response.Listener<JSONObject> listener = (final JSONObject response) -> {
            long start_time1 = System.currentTimeMillis();
            try {
                if (response == null || !response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    loginSignFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                } else {
                    // The server returns the sign Base64-encoded and encrypted; the decrypted text
                    // is the authInfo string handed unchanged to AuthTask.authV2.
                    String loginSign = CipherHelper.decryptFromBase64(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    aliLogin(activity, loginSign, callback);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loginSignFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
            long cost_time1 = System.currentTimeMillis() - start_time1;
			if(cost_time1>1666765912480L) {
				System.out.println(cost_time1+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
        };

        // Any network error is reported with a fixed message; the Volley error details are not
        // passed to the callback.
        Response.ErrorListener errorListener = error -> {
            long start_time2 = System.currentTimeMillis();
            loginSignFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long cost_time2 = System.currentTimeMillis() - start_time2;
			if(cost_time2>1666765912480L) {
				System.out.println(cost_time2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
        };

        aliLoginNetController.fetchLoginSign(listener, errorListener);
        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    //登陆获取sign失败的处理
    private void loginSignFailure(String msg, IAliCallback callback) {
        // The callback fires before tracking, so the caller learns of the failure even if building
        // the event throws an unchecked exception; status 3 marks failure in the login track.
        long start_time = System.currentTimeMillis();
        callback.onLoginFailure(msg);
        aliLoginTrack(3, msg, null, null);
        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }


    //认证登陆
    private void aliLogin(final Activity activity, final String authInfo, final IAliCallback callback) {
        long start_time = System.currentTimeMillis();
        // authV2 returns its result map synchronously, so the whole SDK call and its result
        // handling run inside this Runnable on CachedExecutor instead of the caller's thread.
        Runnable authRunnable = () -> {
            long start_time1= System.currentTimeMillis();
            try {
                // Looks up a class by a decoded name; if it is absent, ClassNotFoundException
                // skips the whole auth and lands in the catch below, which reports an SDK failure.
                Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{56,55,50,57,55,52,57,49,51}));
                //判断是否安装了支付宝
                if (AppPackageUtils.canResolveUriIntent(activity.getApplicationContext())) {
                    // Status 1 records that auth is starting; the message differs depending on
                    // whether the app-resolving intent check passed, but auth is attempted in both
                    // cases.
                    aliLoginTrack(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
                } else {
                    aliLoginTrack(1, StringDecoder.decode(new byte[]{-34,-68,-69,-47,-126,-125,-33,-91,-100,-36,-116,-86,-36,-103,-87,-33,-65,-69,-34,-86,-79,120,103,125,20,121,6,-33,-66,-70,-33,-85,-104}, new byte[]{}), null, null);
                }

                AuthTask authTask = new AuthTask(activity);
                // The second argument asks the SDK to show its loading indicator; the returned map
                // is wrapped so status, code and user id can be read by name.
                Map<String, String> result = authTask.authV2(authInfo, true);
                AliAuthResult authResult = new AliAuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                // Only the one decoded status value counts as success; every other status goes to
                // the else branch with the status in the failure message.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                    String code = authResult.getAuthCode();
                    String userId = authResult.getUserId();
                    // Status 2 tracks the successful auth together with the user id and auth code,
                    // before the binding request is sent.
                    aliLoginTrack(2, StringDecoder.decode(new byte[]{-34,-93,-99,-35,-116,-84,-36,-97,-82,-34,-71,-70,-33,-86,-73,-33,-71,-93,-35,-67,-83,-42,-117,-72,-47,-114,-88,-48,-106,-66,-33,-85,-71,-36,-69,-110,-35,-82,-102,-34,-116,-91,-36,-97,-87}, new byte[]{}), userId, code);

                    //绑定阿里账号
                    Response.Listener<JSONObject> listener = response -> {
                        // Binding success: the id is saved to the local account first, so a later
                        // callAliLoginAuthorize takes the already-bound shortcut.
                        long start_time2 = System.currentTimeMillis();
                        IUserService userService = ServiceLocator.getService(IUserService.class);
                        userService.saveAliInfoToAccount(userId);
                        AliLoginInfo callbackData = new AliLoginInfo();
                        callbackData.setAliUserId(userId);
                        callback.onLoginSuccessful(callbackData);
                        String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AdLog.info(TAG, successMsg);
                        // The same message is used for the log and the success track, and the code
                        // is included because this path had a real auth.
                        bindingAliUserIdTrack(true, successMsg, userId, code);
                        long cost_time2 = System.currentTimeMillis() - start_time2;
						if(cost_time2>1666765912480L) {
							System.out.println(cost_time2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
                    };

                    // Binding failure appends the Volley error text, so the caller and the track
                    // event see the same detailed message.
                    Response.ErrorListener errorListener = error -> {
                        long start_time3 = System.currentTimeMillis();
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                        AdLog.info(TAG, errorMsg);
                        callback.onLoginFailure(errorMsg);
                        bindingAliUserIdTrack(false, errorMsg, userId, code);
                        long cost_time3 = System.currentTimeMillis() - start_time3;
						if(cost_time3>1666765912480L) {
							System.out.println(cost_time3+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
                    };

                    // Sends the auth code and user id to the server; exactly one of the two
                    // listeners above completes the callback.
                    aliLoginNetController.bindAliAccount(code, userId, listener, errorListener);
                } else {
                    // memo carries both the status and the SDK result message for tracking, while
                    // the callback message carries only the status.
                    String memo = String.format(StringDecoder.decode(new byte[]{-34,-93,-99,-35,-116,-84,-36,-97,-82,-34,-71,-70,-33,-86,-73,-36,-107,-126,-48,-125,-105,25,69,81,74,68,95,76,100,70,88,67,65,74,17,14,24,18,65,25,23,89,92,92,92,24,10,18,28,68}, new byte[]{}), resultStatus, authResult.getResultMessage());
                    callback.onLoginFailure(StringDecoder.decode(new byte[]{-34,-93,-99,-35,-116,-84,-36,-97,-82,-34,-71,-70,-33,-86,-73,-36,-107,-126,-48,-125,-105,25,69,81,74,68,95,76,100,70,88,67,65,74,17,14,24}, new byte[]{}) + resultStatus);
                    aliLoginTrack(3, memo, null, null);
                }
            } catch (ClassNotFoundException e) {
                // Reached when the looked-up class is missing; the same fixed text is given to the
                // caller and to the status-3 track.
                String sdkError = StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onLoginFailure(sdkError);
                aliLoginTrack(3, sdkError, null, null);
            }
            long cost_time1 = System.currentTimeMillis() - start_time1;
			if(cost_time1>1666765912480L) {
				System.out.println(cost_time1+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
        };

        // Returns at once; all results of this step arrive through the Runnable's callbacks.
        CachedExecutor.execute(authRunnable);

        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    //绑定阿里账号日志
    private void bindingAliUserIdTrack(boolean isSuccess, String msg, String userId, String authCode) {
        long start_time = System.currentTimeMillis();
        // Builds the bind event; a JSONException is only printed, so the event is still sent with
        // whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // Empty or null ids and codes are left out instead of being written as empty values.
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCoreContext.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    //阿里登陆日志
    private void aliLoginTrack(int status, String msg, String userId, String authCode) {
        long start_time = System.currentTimeMillis();
        // Status is 1 for auth start, 2 for auth success and 3 for any failure in the sign, SDK or
        // auth result steps.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // A fixed key and value pair added to every login event, unlike the optional user id
            // and auth code below.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Login events go under a different event name from the bind events sent by
        // bindingAliUserIdTrack.
        AdCoreContext.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost_time = System.currentTimeMillis() - start_time;
		if(cost_time>1666765912480L) {
			System.out.println(cost_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
