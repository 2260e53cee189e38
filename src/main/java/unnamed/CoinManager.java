/*
 * Routes the app's coin, reward and payout-account requests to the server and hands each outcome
 * back to caller callbacks on the main thread. Every CoinApi method here wraps a private request
 * method in runWhenLoggedIn, so the request starts only after a user id is known or a login
 * attempt has finished. The request methods call either the ReportApi or the
 * WithdrawAccountRequest instance, passing Volley lambdas that send responses to handler methods.
 * The handlers pull fields out of the JSON under decoded keys, sometimes map them to beans with
 * fastjson, then go through postSuccessToMainThread or postErrorToMainThread. The two binding
 * flows first check whether an account is already bound and, if not, run an authorize step before
 * the bind request.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.ali.AliLoginInfo;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single process-wide instance whose only state is the two request objects, each built once from
 * the application context when the instance is created.
 */
public class CoinManager implements CoinApi {

    /**
     * Request object for coin configs, coin operations, balance, per-type queries and coin lists.
     */
    private final ReportApi coinApi = new ReportApi(AdCoreContext.getApplication());

    /**
     * Request object for the two JSONArray list calls and for both account-binding requests.
     */
    private final WithdrawAccountRequest userBindApi = new WithdrawAccountRequest(AdCoreContext.getApplication());

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * runs only once, so concurrent first callers still share one CoinManager and its two request
     * objects.
     */
    private static class SingletonHolder {
        private static final CoinManager instance = new CoinManager();
    }

    /**
     * Returns the shared instance. The first call also constructs both request objects, so
     * AdCoreContext must already hold the application by then.
     */
    public static CoinManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        CoinManager instance = SingletonHolder.instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // Runs the task at once when a user id is known, otherwise after an ad-head login attempt, whatever its outcome.
    private void runWhenLoggedIn(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // When no IUserService is registered, neither branch below runs, so the task is never
        // started and the caller's listeners never hear back.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            // A login result with a null user id counts as not logged in and goes to the ad-head
            // login below.
            if (userInfo != null && userInfo.getUserId() != null) {
                runnable.run();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912497L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The success and failure callbacks both run the same task, so a failed login does not
            // drop the caller's request. Any failure of the request itself then reaches the caller
            // through its own error listener.
            userService.loginByAdHead(userLoginResult -> {
                long startTime = System.currentTimeMillis();
                runnable.run();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> {
                long startTime = System.currentTimeMillis();
                runnable.run();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the default request for the whole config list and delivers a List of CoinConfig. The
     * listener is raw-typed here, so the List type is enforced only by the public fetchCoinConfigs
     * signature.
     */
    private void fetchCoinConfigList(CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.fetchDefault(new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                // The raw Response.Listener hands over an Object, so this relies on fetchDefault
                // delivering a JSONObject. Any other type would throw ClassCastException on the
                // callback thread.
                parseResponse((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912495L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void parseResponse(JSONObject jsonObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // optString returns an empty string when the key is missing, and that empty string
                // goes straight to fastjson.
                List<CoinConfig> list = JSON.parseArray(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), CoinConfig.class);
                postSuccessToMainThread(list, errorListener, listener);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912495L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Each failure, whether a network error or an error status, goes to the error
                // listener and never to the success listener.
                postErrorToMainThread(volleyError, errorListener);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912495L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCoinConfigs(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Deferred through the login gate, so the config request is sent only once a user id
        // exists or a login attempt has completed.
        runWhenLoggedIn(() -> fetchCoinConfigList(errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-config version of fetchCoinConfigList: the order id goes to sendKeyed, and the reply
     * object under a decoded key is parsed into one CoinConfig.
     */
    private void requestCoinConfig(String orderId, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.sendKeyed(orderId, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                parseResponse((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912496L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void parseResponse(JSONObject jsonObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // Uses parseObject where the list call uses parseArray, because this response
                // holds one object rather than an array.
                CoinConfig config = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), CoinConfig.class);
                postSuccessToMainThread(config, errorListener, listener);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912496L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                postErrorToMainThread(volleyError, errorListener);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666765912496L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCoinConfig(String orderId, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinConfig(orderId, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void operateCoinWithRemark(String orderId, int type, Double amount, String tag, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache is read before the null check on tag, so the cache lookup also runs with a
        // null key.
        StatisticsAdBean statisticsAdBean = StatisticsAdCache.getInstance().get(tag);
        if (tag == null || statisticsAdBean == null) {
            runWhenLoggedIn(() -> retryOperateCoin(orderId, type, amount, errorListener, listener));
        } else {
            // The ad fields are copied into locals now, before the possibly delayed login wait, so
            // the deferred lambda sends the values that were cached at call time.
            String source = statisticsAdBean.getPlacementId();
            // The position type is turned into text for the request. For example, a position type
            // of 3 is sent as "3".
            String adPositionType = String.valueOf(statisticsAdBean.getAdPositionType());
            double trueEcpm = statisticsAdBean.getTrueEcpm();
            String sourceId = statisticsAdBean.getSourceId();
            String adPosId = statisticsAdBean.getAdPosId();
            runWhenLoggedIn(() -> operateCoinWithStatistics(orderId, type, amount, tag, trueEcpm, source, adPositionType, sourceId, adPosId, errorListener, listener));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, this is the first and only try when no ad statistics are found. It sends
     * the lite report and shares its result handling with the other two coin-operation paths.
     */
    private void retryOperateCoin(String orderId, int type, Double amount, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.reportEncryptedLite(orderId, type, amount, jsonObject -> handleOperateCoinResult(errorListener, listener, jsonObject), volleyError -> handleOperateCoinError(errorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleOperateCoinResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The operation result and the user object are read under two separate decoded keys of the
        // same response.
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject userJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (userJson != null) {
            // The actual coin value from the user object replaces the parsed one. optDouble falls
            // back to -1 when the field is missing or not numeric, so a user object without it
            // yields actualCoin -1. With no user object at all, the value from the first parse is
            // kept.
            coinInfo.setActualCoin(userJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        postSuccessToMainThread(coinInfo, errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleOperateCoinError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Package-private entry for the full ad-statistics report. It is not gated by login itself, so
     * callers outside operateCoinWithRemark must make sure a user is logged in first.
     */
    void operateCoinWithStatistics(String orderId, int type, Double amount, String tag, double trueEcpm, String source, String adPositionType, String sourceId, String adPosId, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.reportFull(orderId, type, amount, tag, trueEcpm, source, adPositionType, sourceId, adPosId, jsonObject -> handleStatisticsOperateResult(errorListener, listener, jsonObject), volleyError -> handleStatisticsOperateError(errorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses exactly like handleOperateCoinResult, so both report types give the caller the same
     * OperateCoinInfo shape, including the -1 fallback for the actual coin value.
     */
    private void handleStatisticsOperateResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject userJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (userJson != null) {
            coinInfo.setActualCoin(userJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        postSuccessToMainThread(coinInfo, errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleStatisticsOperateError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by operateCoin and sends reportEncrypted. This is a different ReportApi call from the
     * lite report used by operateCoinWithRemark when no statistics are cached, though the
     * arguments are the same.
     */
    private void requestOperateCoin(String orderId, int type, Double amount, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.reportEncrypted(
                orderId,
                type,
                amount,
                jsonObject -> handleRetryOperateResult(errorListener, listener, jsonObject),
                volleyError -> handleRetryOperateError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void operateCoin(String orderId, int type, Double amount, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestOperateCoin(orderId, type, amount, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRetryOperateResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same two-key parse and -1 fallback as the other coin-operation handlers, which keeps the
        // result the same whichever entry point was used.
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject userJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (userJson != null) {
            coinInfo.setActualCoin(userJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        postSuccessToMainThread(coinInfo, errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRetryOperateError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the member id and type as a pair. The reply is not mapped to a bean.
     */
    private void requestCoinInfoByType(String memberId, int type, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.sendPair(
                memberId,
                type,
                jsonObject -> handleCoinInfoResult(errorListener, listener, jsonObject),
                volleyError -> handleCoinInfoError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinInfoResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole response object goes to the listener unchanged, so callers of queryCoinJson
        // read its fields themselves.
        postSuccessToMainThread(jsonObject, errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinInfoError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCoinJson(String memberId, int type, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinInfoByType(memberId, type, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Balance request: the wallet id goes to sendEncrypted, and the reply is parsed into a
     * UserCoinInfo.
     */
    private void requestUserCoinInfo(String walletId, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.sendEncrypted(
                walletId,
                jsonObject -> handleUserCoinInfoResult(errorListener, listener, jsonObject),
                volleyError -> handleUserCoinInfoError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserCoinInfo(String walletId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestUserCoinInfo(walletId, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleUserCoinInfoResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the object under one decoded key is mapped. Any other top-level fields in the
        // response are dropped.
        UserCoinInfo userInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class);
        postSuccessToMainThread(userInfo, errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleUserCoinInfoError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coin-list request through sendPlain. The reply's array under a decoded key is passed to the
     * listener as a JSONArray.
     */
    private void requestCoinList(String walletId, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        coinApi.sendPlain(
                walletId,
                jsonObject -> handleCoinListResult(errorListener, listener, jsonObject),
                volleyError -> handleCoinListError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinListResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // optJSONArray returns null when the key is missing or is not an array, so the success
        // listener can get null rather than an empty array.
        postSuccessToMainThread(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinListError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCoinRecords(String walletId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinList(walletId, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBindInfoError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the wallet id through the signed request of the bind API and delivers the array under
     * a decoded key. It is reached from fetchCoinTasks.
     */
    private void requestBindInfo(String walletId, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        userBindApi.requestSigned(
                walletId,
                jsonObject -> handleBindInfoResult(errorListener, listener, jsonObject),
                volleyError -> handleBindInfoError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCoinTasks(String walletId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestBindInfo(walletId, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBindInfoResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // As with the coin list, a missing or non-array field arrives as a null success result
        // rather than an error.
        postSuccessToMainThread(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinRecordsError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Second signed list call on the bind API, reached from fetchCoinHistory, with the same array
     * extraction as requestBindInfo.
     */
    private void requestCoinRecords(String walletId, CallBackErrorListener errorListener, CallBackListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        userBindApi.requestSignedSecondary(
                walletId,
                jsonObject -> handleCoinRecordsResult(errorListener, listener, jsonObject),
                volleyError -> handleCoinRecordsError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCoinHistory(String walletId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinRecords(walletId, errorListener, listener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinRecordsResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null when the key is absent, delivered as a success.
        postSuccessToMainThread(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBindWxError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void submitCoinRequest(String prepayId, String orderNo, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> bindWxAccountIfNeeded(prepayId, orderNo, listener, errorListener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes sure a WeChat binding exists before the two-value bind request is sent. With a binding
     * already present the request goes out at once. Otherwise the WeChat authorize flow runs
     * first, and only its result decides whether the request is sent.
     */
    private void bindWxAccountIfNeeded(String prepayId, String timestamp, CallBackListener listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Not checked for null, because this method is only reached through runWhenLoggedIn, which
        // runs the task only after getService returned a service.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService.hasBindWxInfo()) {
            requestBindWx(prepayId, timestamp, listener, errorListener);
        } else {
            AdCoreContext.callWxLoginAuthorize(AdCoreContext.getApplication(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Only result code 0 continues to the request. A null result or any other code
                    // ends the flow with a locally built VolleyError, so no network call is made.
                    if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                        requestBindWx(prepayId, timestamp, listener, errorListener);
                    } else {
                        postErrorToMainThread(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1666765912496L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Neither this callback nor onResp takes part in the flow. Only
                // onWxLoginAuthorizeResult continues or fails the request.
                @Override
                public void loginCallback(WxUserLoginResult loginResult) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1666765912496L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1666765912496L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the two values through the bind API and reports a CommonResp built from the reply's
     * code.
     */
    private void requestBindWx(String prepayId, String timestamp, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        userBindApi.requestWithTwoParams(
                prepayId,
                timestamp,
                jsonObject -> handleBindWxResult(errorListener, listener, jsonObject),
                volleyError -> handleBindWxError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBindWxResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the status code under a decoded key, with -2 when the key is missing or not an
        // int. For example, a reply without that field gives CommonResp(-2, ""). A server-side
        // failure code still arrives through onSuccess, so callers must check the code.
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        postSuccessToMainThread(new CommonResp(code, ""), errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBindAccountError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        postErrorToMainThread(volleyError, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postCommonAction(int type, String openId, String selfId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(() -> bindAccountIfNeeded(type, openId, selfId, listener, errorListener));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 takes the WeChat path and type 2 the Ali path. Any other type sends nothing and calls
     * neither listener.
     */
    private void bindAccountIfNeeded(int type, String openId, String selfId, CallBackListener listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // The WeChat path mirrors bindWxAccountIfNeeded: authorize only when no binding exists,
        // and continue only on result code 0.
        if (type == 1) {
            if (userService.hasBindWxInfo()) {
                requestBindAccount(type, openId, selfId, listener, errorListener);
            } else {
                AdCoreContext.callWxLoginAuthorize(AdCoreContext.getApplication(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                            requestBindAccount(type, openId, selfId, listener, errorListener);
                        } else {
                            postErrorToMainThread(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765912496L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult loginResult) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765912496L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765912496L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else if (type == 2) {
            if (userService.hasBindAliInfo()) {
                requestBindAccount(type, openId, selfId, listener, errorListener);
            } else {
                // Ali authorization needs the top activity rather than the application. When no
                // activity is showing, the call fails at once through the error listener and
                // returns before the authorize call.
                if (ActivityUtils.getTopActivity() == null) {
                    postErrorToMainThread(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1666765912497L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdCoreContext.callAliLoginAuthorize(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginInfo aliLoginResult) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Any reported login success goes on to the bind request. The returned
                        // login info is not read.
                        requestBindAccount(type, openId, selfId, listener, errorListener);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765912497L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoginFailure(String errorMessage) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The failure text from the Ali flow is added after a decoded prefix, so
                        // the caller's error message includes the provider's own reason.
                        postErrorToMainThread(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage), errorListener);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765912497L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912498L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends type, openId and selfId in one bind request. It is reached either directly, when a
     * binding exists, or after a successful authorize.
     */
    private void requestBindAccount(int type, String openId, String selfId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        userBindApi.requestWithThreeParams(
                type,
                openId,
                selfId,
                jsonObject -> handleBindAccountResult(errorListener, listener, jsonObject),
                volleyError -> handleBindAccountError(errorListener, volleyError)
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBindAccountResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same code extraction as handleBindWxResult: -2 when the code is absent, an empty
        // message, and server failure codes delivered as success.
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        postSuccessToMainThread(new CommonResp(code, ""), errorListener, listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single exit for all failures in this class. The VolleyError is turned into a CommonResp only
     * inside the posted runnable, so that conversion runs on the main thread together with the
     * listener call.
     */
    private void postErrorToMainThread(VolleyError volleyError, CallBackErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postToMainThreadNow(() -> notifyError(errorListener, volleyError));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifyError(CallBackErrorListener errorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (errorListener != null) {
            // dealByVolleyError turns the VolleyError into the CommonResp that callers receive.
            // This covers network failures and the locally built errors from the authorize steps.
            errorListener.onError(CommonResp.dealByVolleyError(volleyError));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single exit for all successes. The generic T links the result to the listener type, but most
     * callers pass raw listeners, so the match is not checked by the compiler and relies on each
     * handler delivering the right type.
     */
    private <T> void postSuccessToMainThread(T result, CallBackErrorListener errorListener, CallBackListener<T> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postToMainThreadNow(() -> notifySuccess(listener, result));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifySuccess(CallBackListener listener, Object result) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null listener is allowed and skipped without error, so a caller that only cares about
        // failures may pass null here.
        if (listener != null) {
            listener.onSuccess(result);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912497L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
