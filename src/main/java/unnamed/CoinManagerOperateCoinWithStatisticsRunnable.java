/*
 * Wraps one call to CoinManager.operateCoinWithStatistics as a Runnable, so the call can be handed
 * to an executor or handler and run later. The constructor stores each argument in a final field,
 * and run passes them on unchanged and in the same order, so the two listeners get whatever result
 * or error that method reports.
 */
package unnamed;

import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;

public final class CoinManagerOperateCoinWithStatisticsRunnable implements Runnable {
    public final CoinManager coinManager;
    public final String userId;
    public final int coinType;
    public final Double amount;
    public final String remark;
    public final double value;
    public final String extra1;
    public final String extra2;
    public final String extra3;
    public final String extra4;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinManagerOperateCoinWithStatisticsRunnable(CoinManager coinManager, String userId, int coinType, Double amount, String remark, double value, String extra1, String extra2, String extra3, String extra4, CallBackErrorListener errorListener, CallBackListener listener) {
        this.coinManager = coinManager;
        this.userId = userId;
        this.coinType = coinType;
        this.amount = amount;
        this.remark = remark;
        this.value = value;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The fields are final and set only in the constructor, so running the same instance more
        // than once repeats the identical operation with the same user, amounts, extras and
        // listeners.
        coinManager.operateCoinWithStatistics(userId, coinType, amount, remark, value, extra1, extra2, extra3, extra4, errorListener, listener);
    }
}
