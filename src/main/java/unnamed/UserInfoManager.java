/*
 * Keeps one process-wide instance that fetches the current user's info and caches it as a
 * UserInfoBean. loadUserInfo, fetchUserInfo, signIn and updateAccount call the JsonApiRequest
 * client, while postUserInfoRequest builds its own NetRequest. Responses are parsed with fastjson;
 * loadUserInfo, signIn and updateAccount post AccountEvent codes on the default EventBus before
 * the request (1, 11, 21), on success (2, 12, 22) and on failure (3, 13, 23). fetchUserInfo and
 * postUserInfoRequest report through a RequestCallback via CallbackHelper instead, and only
 * fetchUserInfo also caches. Reads and writes of the cached bean both lock on CoinBean.class.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.account.AccountEvent;
import com.telmeno.core.base.common.account.CoinBean;
import com.telmeno.core.base.common.account.UserInfoBean;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.CallbackHelper;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * User Info Manager - singleton for managing user info
 */
public class UserInfoManager {

    /**
     * Set once by getInstance and never reset.
     */
    private static UserInfoManager instance;

    /**
     * The application context is kept, so this long-lived instance holds no reference to the
     * caller's own context.
     */
    private Context appContext;
    /**
     * Null until the first successful response; setUserInfo never writes null, so after a failed
     * request the last parsed value stays.
     */
    private volatile UserInfoBean userInfo;
    /**
     * Created once in the constructor and shared by loadUserInfo, fetchUserInfo, signIn and
     * updateAccount.
     */
    private JsonApiRequest apiClient;

    private UserInfoManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.apiClient = new JsonApiRequest(appContext);
    }

    /**
     * Double-checked locking singleton
     */
    public static UserInfoManager getInstance(Context context) {
        long methodStart = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one. The context argument only matters on
        // the first call, and later calls ignore it.
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        UserInfoManager result = instance;
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public UserInfoBean getUserInfo() {
        long methodStart = System.currentTimeMillis();
        // Locks on the same CoinBean.class monitor as setUserInfo; returns null if no response has
        // been cached yet.
        synchronized (CoinBean.class) {
            UserInfoBean result = userInfo;
            long methodStart2 = System.currentTimeMillis();
            long methodTime = methodStart2 - methodStart;
            if (methodTime > 1666765912213L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private void setUserInfo(UserInfoBean info) {
        long methodStart = System.currentTimeMillis();
        // A null bean is ignored, so the previous value is kept rather than cleared.
        if (info != null) {
            synchronized (CoinBean.class) {
                userInfo = info;
            }
        }
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load user info
     */
    public void loadUserInfo() {
        long methodStart = System.currentTimeMillis();
        // Event 1 is posted before the request is sent, so subscribers see it before any result
        // event.
        EventBus.getDefault().post(new AccountEvent(1));

        apiClient.requestData(
                response -> onUserInfoLoaded(response),
                error -> onUserInfoError(error)
        );
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onUserInfoLoaded(JSONObject response) {
        long methodStart = System.currentTimeMillis();
        // The bean is cached before event 2 is posted, so a subscriber that calls getUserInfo on
        // that event already sees the new value.
        UserInfoBean info = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(info);
        EventBus.getDefault().post(new AccountEvent(2, info));
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onUserInfoError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // Only event 3 is posted: the error itself is dropped and the cached bean is left as it
        // was.
        EventBus.getDefault().post(new AccountEvent(3));
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetch user info with callback
     */
    public void fetchUserInfo(RequestCallback<UserInfoBean> callback) {
        long methodStart = System.currentTimeMillis();
        // Unlike loadUserInfo, this posts no EventBus events; the outcome goes only to the
        // callback.
        apiClient.requestData(
                response -> onFetchSuccess(callback, response),
                error -> onFetchError(callback, error)
        );
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFetchSuccess(RequestCallback callback, JSONObject response) {
        long methodStart = System.currentTimeMillis();
        UserInfoBean info = JSON.parseObject(response.toString(), UserInfoBean.class);
        // Caches first, so the callback can read the same bean through getUserInfo.
        setUserInfo(info);
        CallbackHelper.success(callback, info);
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onFetchError(RequestCallback callback, VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // getMessage may be null when the Volley error carries no message, and that null is what
        // the callback receives.
        CallbackHelper.fail(callback, error.getMessage());
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests user info from the base host with an empty JSON body;
     * the result goes to the callback without being cached.
     */
    public void postUserInfoRequest(RequestCallback<UserInfoBean> callback) {
        long methodStart = System.currentTimeMillis();
        JSONObject postData = new JSONObject();

        // Bypasses apiClient: the URL is built directly from the host and two decoded segments,
        // and the request carries its own listeners.
        NetRequest.requestBuilder(appContext)
                .setMethod(Request.Method.GET)
                .setParams(postData)
                .setUrl(
                        AppInfoHelper.buildUrl(AppInfoHelper.getHost(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setSuccessListener(response -> notifySuccess(callback, response))
                .setErrorListener(error -> notifyError(callback, error))
                .build()
                .request();
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifySuccess(RequestCallback callback, JSONObject response) {
        long methodStart = System.currentTimeMillis();
        // The parsed bean goes to the callback without passing through setUserInfo, so getUserInfo
        // is not changed by this flow.
        CallbackHelper.success(callback, JSON.parseObject(response.toString(), UserInfoBean.class));
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifyError(RequestCallback callback, VolleyError error) {
        long methodStart = System.currentTimeMillis();
        CallbackHelper.fail(callback, error.getMessage());
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sign in, posting account events and notifying the listener through ThreadDispatcher
     */
    public void signIn(int channel, int code, String authToken, UserInfoCallback listener) {
        long methodStart = System.currentTimeMillis();
        // Event 11 is posted before the request, ahead of either 12 or 13.
        EventBus.getDefault().post(new AccountEvent(11));

        // channel, code and authToken are handed to requestFiltered unchanged; this class does not
        // check them.
        apiClient.requestFiltered(channel, code, authToken,
                response -> onSignInSuccess(listener, response),
                error -> onSignInError(listener, error)
        );
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onSignInSuccess(UserInfoCallback listener, JSONObject response) {
        long methodStart = System.currentTimeMillis();
        UserInfoBean info = JSON.parseObject(response.toString(), UserInfoBean.class);
        // Order matters here: cache, then event 12 carrying the bean, then the listener. The
        // listener call is queued on the main thread and runs after this method has returned.
        setUserInfo(info);
        EventBus.getDefault().post(new AccountEvent(12, info));

        // A null listener is allowed; the cache and event 12 are still updated.
        if (listener != null) {
            ThreadDispatcher.postToMain(() -> invokeSuccess(listener, info));
        }
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void invokeSuccess(UserInfoCallback listener, UserInfoBean info) {
        long methodStart = System.currentTimeMillis();
        // Runs on the main thread, since it is reached only through ThreadDispatcher.postToMain.
        listener.onUserInfoLoaded(info);
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onSignInError(UserInfoCallback listener, VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // Event 13 carries the error message, and the listener receives that same message through
        // onMessage; the cache is left untouched.
        EventBus.getDefault().post(new AccountEvent(13, error.getMessage()));

        if (listener != null) {
            ThreadDispatcher.postToMain(() -> invokeError(listener, error));
        }
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void invokeError(UserInfoCallback listener, VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // Runs on the main thread; the message may be null when the error carries none.
        listener.onMessage(error.getMessage());
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Update account, posting account events around the request
     */
    public void updateAccount(int accountType, int filterCode, String token) {
        long methodStart = System.currentTimeMillis();
        // Takes no listener, so subscribers learn the outcome only from events 22 or 23 after this
        // start event 21.
        EventBus.getDefault().post(new AccountEvent(21));

        // accountType, filterCode and token are passed to requestCombined unchanged.
        apiClient.requestCombined(accountType, filterCode, token,
                response -> onUpdateSuccess(response),
                error -> onUpdateError(error)
        );
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onUpdateSuccess(JSONObject response) {
        long methodStart = System.currentTimeMillis();
        // Same order as the load flow: the bean is cached before event 22 is posted, so
        // subscribers read the new value.
        UserInfoBean info = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(info);
        EventBus.getDefault().post(new AccountEvent(22, info));
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onUpdateError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // Only event 23 is posted; the error is dropped and the cached bean stays as it was.
        EventBus.getDefault().post(new AccountEvent(23));
        long methodStart2 = System.currentTimeMillis();
        long methodTime = methodStart2 - methodStart;
        if (methodTime > 1666765912213L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
