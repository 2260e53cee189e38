/*
 * Keeps the signed-in account for the app. fetchAccount asks ApiClient for the account, parses the
 * reply into an AccountInfo, stores it through saveAccount in memory, TokenManager and user
 * preferences, then reports success or failure on the main thread through ThreadDispatcher.
 * getAccountInfo serves the in-memory copy and loads it from preferences on first use. The WeChat
 * and Alipay methods only forward to LoginManager, and one instance is shared through getInstance
 * until release drops it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AccountManager {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built object once another
     * thread has published it.
     */
    private static volatile AccountManager instance = null;
    /**
     * In-memory copy of the account, filled by saveAccount or lazily by getAccountInfo and kept
     * until the singleton is released.
     */
    private AccountInfo accountInfo;
    private final IPushService pushService = ComponentProvider.INSTANCE.get().getPushService();

    private AccountManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from building two managers.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * After this, the next getInstance builds a fresh manager, so the account is read again from
     * preferences.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * The network reply arrives through the two lambdas. Only an exception thrown while issuing
     * the request reaches the catch, and that error is reported on the calling thread instead of
     * being posted to the main thread.
     */
    public void fetchAccount(final AccountCallback accountCallback) {
        try {
            ApiClient.getInstance().requestWithDevice((response) -> handleResponse(accountCallback, response), (error) -> handleError(accountCallback, error));
        } catch (Exception e) {
            e.printStackTrace();
            if (accountCallback != null) {
                accountCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleResponse(final AccountCallback accountCallback, final JSONObject response) {
        // optString yields an empty string when the field is absent, and a parse that yields null
        // goes to the error path as a ParseError.
        final AccountInfo accountInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AccountInfo.class);
        if (accountInfo == null) {
            handleError(accountCallback, new ParseError());
            return;
        }
        // The account is stored before any callback and even when the callback is null, so the
        // saved account and token are still updated.
        saveAccount(accountInfo);
        if (accountCallback != null) {
            ThreadDispatcher.postToMain(() -> {
                notifyAccount(accountCallback, accountInfo);
            });
        }
    }

    private static void notifyAccount(AccountCallback accountCallback, AccountInfo accountInfo) {
        accountCallback.onSuccess(accountInfo);
    }

    /**
     * With a null callback the error is dropped. A ParseError built with no arguments carries no
     * message, so the parse-failure path hands onError a null string.
     */
    private static void handleError(final AccountCallback accountCallback, final VolleyError error) {
        if (accountCallback != null) {
            ThreadDispatcher.postToMain(() -> {
                notifyError(accountCallback, error);
            });
        }
    }

    private static void notifyError(AccountCallback accountCallback, VolleyError error) {
        accountCallback.onError(error.getMessage());
    }


    /**
     * The wrapper calls resultListener2 without a null check, so it must be non-null whenever
     * LoginManager reports back. LoginManager may also return without reporting at all when it
     * finds no Activity.
     */
    public void loginWeChat(Context ctx, final WeChatAuthListener resultListener2) {
        LoginManager.getInstance().loginWeChat(ctx, new WeChatAuthListener() {
            @Override
            public void onSuccess(WeiXinInfo weiXinInfo) {
                resultListener2.onSuccess(weiXinInfo);
            }

            @Override
            public void onError(String errorMsg) {
                resultListener2.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                resultListener2.onComplete();
            }
        });
    }

    public void loginAlipay(Context ctx, final AlipayAuthListener loginAlipayListener) {
        LoginManager.getInstance().loginAlipay(ctx, new AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                loginAlipayListener.onSuccess(alipayAuthBean);
            }

            @Override
            public void onError(String errorMsg) {
                loginAlipayListener.onError(errorMsg);
            }

            @Override
            public void onCancel() {
                loginAlipayListener.onCancel();
            }
        });
    }

    /**
     * Clears the stored token first, then asks the component provider's account provider to drop
     * its account.
     */
    private void resetSession() {
        TokenManager.clearToken();
        ComponentProvider.INSTANCE.get().getAccountProvider().clearAccount();
    }

    /**
     * A token that is present goes to onPushToken on the calling thread. Otherwise one retry runs
     * on a worker thread after 2000 ms and passes whatever it reads, null included. Any exception
     * from the preference read is printed and swallowed.
     */
    public void restoreSession() {
        try {
            String token = CacheCleaner.getAppPrefs(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
            if (TextUtils.isEmpty(token)) {
                // value not stored yet, read it again a little later
                ThreadDispatcher.postToWorkerDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String currentToken = CacheCleaner.getAppPrefs(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
                        AccountManager.this.onPushToken(currentToken);
                    }
                }, 2000L);
                return;
            }
            onPushToken(token);
        } catch (Exception credentialsRequestException) {
            credentialsRequestException.printStackTrace();
        }
    }

    public void onPushToken(String token) {
    }

    /**
     * A null id is ignored, and an empty id skips the event but is still written. Example: with
     * the user provider returning "42", recordUserId("42") sends no event but stores "42", while
     * recordUserId("43") tracks one event and stores "43". commit writes synchronously, unlike the
     * apply in saveAccount.
     */
    public void recordUserId(String userId) {
        if (userId == null) {
            return;
        }
        String originalId = ComponentProvider.INSTANCE.get().getUserProvider().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(originalId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Context context = AppContext.getContext();
        CacheCleaner prefs = CacheCleaner.getUserPrefs(context);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commit();
    }

    /**
     * When nothing is stored the parse gives null and the cache stays null, so every later call
     * reads preferences again until an account is saved.
     */
    public AccountInfo getAccountInfo() {
        Context context = AppContext.getContext();
        CacheCleaner prefs = CacheCleaner.getUserPrefs(context);
        if (this.accountInfo == null) {
            this.accountInfo = JSON.parseObject(prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null), AccountInfo.class);
        }
        return this.accountInfo;
    }


    /**
     * Expects a non-null account, which handleResponse guarantees. The cache is set before the
     * token and JSON copy are written, and apply queues the preference write without blocking the
     * caller.
     */
    private void saveAccount(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        TokenManager.saveToken(accountInfo.token);
        Context context = AppContext.getContext();
        CacheCleaner prefs = CacheCleaner.getUserPrefs(context);
        String json = JSON.toJSON(accountInfo).toString();
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        prefs.apply();
    }
}
