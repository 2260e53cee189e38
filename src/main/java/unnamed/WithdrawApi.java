/*
 * Declares a chainable withdrawal request: newRequest, success and fail return the interface, so
 * listeners can be attached in one chained expression that ends in a void call such as withdraw.
 */
package unnamed;

import com.telmeno.core.support.functions.withdraw.ResultListener;
import com.telmeno.core.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

public interface WithdrawApi {
    void customizeWithdrawApply(int withdrawId, double amount, int withdrawType);

    void customizeWithdrawApply(String key, int withdrawId, double amount, int withdrawType);

    WithdrawApi fail(ResultListener<WithdrawError> resultListener);

    WithdrawApi newRequest();

    WithdrawApi success(ResultListener<JSONObject> resultListener);

    void withdraw();

    void withdrawTasks();
}
