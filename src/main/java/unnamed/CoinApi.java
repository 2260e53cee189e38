/*
 * Declares the asynchronous coin operations available inside this package: configuration lookups,
 * balance, record, task and history queries, coin changes and submission requests. No method
 * returns a value. Each one reports through a success listener typed to its result, which is a
 * bean, a JSON object or a JSON array, and through a separate error listener, so results reach
 * callers only through those listeners.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

interface CoinApi {
    void postCommonAction(int action, String scene, String taskId, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback);
    void fetchCoinConfigs(CallBackListener<List<CoinConfig>> callback, CallBackErrorListener errorCallback);
    void queryCoinJson(String key, int action, CallBackListener<JSONObject> callback, CallBackErrorListener errorCallback);
    /**
     * The amount is a boxed Double, so a caller can pass null; operateCoinWithRemark takes the
     * same arguments plus a remark string.
     */
    void operateCoin(String key, int action, Double amount, CallBackListener<OperateCoinInfo> callback, CallBackErrorListener errorCallback);
    void operateCoinWithRemark(String key, int action, Double amount, String remark, CallBackListener<OperateCoinInfo> callback, CallBackErrorListener errorCallback);
    void fetchCoinConfig(String remark, CallBackListener<CoinConfig> callback, CallBackErrorListener errorCallback);
    void submitCoinRequest(String key, String wxAuth, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback);
    void fetchUserCoinInfo(String key, CallBackListener<UserCoinInfo> callback, CallBackErrorListener errorCallback);
    void fetchCoinRecords(String key, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback);
    void fetchCoinTasks(String key, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback);
    void fetchCoinHistory(String walletId, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);
}
