/*
 * Carries out WeChat and Alipay login through one shared instance. Each entry point turns the
 * given Context into an Activity, falling back to the top of ActivityStack. It then checks that
 * the target app is installed, where that applies, and hands off to WeChatAuth or
 * AlipayAuthHelper. login wraps the WeChat flow and turns its callbacks into LoginCallback events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class LoginManager implements AlipayLoginProvider, LoginProvider, WeChatLoginProvider {
    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }


    @Override
    public void loginWeChat(Context ctx, final WeChatAuthListener resultListener) {
        // A null context, or no Activity from either source, returns without calling
        // resultListener, so the caller gets no callback at all.
        if (ctx == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(ctx);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // A missing WeChat app is reported synchronously through onError, so resultListener must
        // be non-null here.
        if (!AppContext.isWeChatInstalled(activity)) {
            resultListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            WeChatAuth.loginWeChat(activity, resultListener);
        }
    }

    /**
     * Resolves the Activity the same way as loginWeChat but skips the install check before
     * deleting the authorization.
     */
    @Override
    public void logoutWeChat(Context ctx, final WeChatAuthListener resultListener) {
        if (ctx == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(ctx);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        WeChatAuth.logoutWeChat(activity, resultListener);
    }

    @Override
    public void loginAlipay(Context ctx, final AlipayAuthListener loginAlipayListener) {
        if (ctx == null) {
            return;
        }
        // Same Activity resolution as loginWeChat. A null context or no Activity returns without
        // calling the listener.
        Activity activity = ActivityUtils.getActivityByContext(ctx);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Unlike the WeChat check, the Alipay install check takes no context.
        if (!AppContext.isAlipayInstalled()) {
            loginAlipayListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AlipayAuthHelper.authenticate(activity, loginAlipayListener);
        }
    }

    @Override
    public void logoutAlipay(Context ctx, AlipayAuthListener logoutAlipayListener) {
    }

    /**
     * When WeChat is not installed nothing happens, and loginCallback hears nothing. WeChatAuth
     * reports a cancelled login through onComplete, so both onError and onComplete end in
     * onLoginFailed, while a success goes only to SimpleResultListener's own handling.
     */
    @Override
    public void login(String type, Context ctx, LoginCallback loginCallback) {
        if (AppContext.isWeChatInstalled(ctx)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            loginWeChat(ctx, new SimpleResultListener() {
                @Override
                public void onSuccess(WeiXinInfo weiXinInfo) {
                    super.onSuccess(weiXinInfo);
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }
            });
        }
    }
}
