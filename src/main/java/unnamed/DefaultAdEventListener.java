/*
 * Gives every AdEventListener callback an empty default body, so a subclass can override only the
 * events it handles. Each method ignores its arguments, times its own near-empty body and prints
 * the elapsed milliseconds only past a threshold of 1666765913606, or 1666765913607 for onReward
 * and onVideoStart. No state is kept, so events can arrive in any order or be repeated without
 * effect.
 */
package unnamed;

import java.util.Map;

import com.syvetor.vipgift.StringDecoder;

public class DefaultAdEventListener implements AdEventListener {
    /**
     * Ignores the error code, message and data; none of them is dereferenced, so null values are
     * accepted.
     */
    @Override
    public void onError(int errorCode, String message, Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        // costTime is the gap between two back-to-back clock reads, typically 0 or 1 ms, so it
        // stays far below the threshold and nothing prints.
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing with the data map, so a load-start event has no effect unless a subclass
     * overrides this.
     */
    @Override
    public void onLoadStart(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadSuccess(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike onError, this callback carries no code or message, only the data map, which is
     * ignored here.
     */
    @Override
    public void onLoadFail(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClick(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing records whether onShow came first, so a close with no prior show is handled the same
     * way.
     */
    @Override
    public void onClose(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onReward uses the same empty pattern, so granting any reward is left to an overriding
     * subclass.
     */
    @Override
    public void onReward(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        // The threshold here is 1666765913607, one more than most methods in this class; a 2 ms
        // body gives costTime 2 and still nothing prints.
        if (costTime > 1666765913607L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoComplete(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913606L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoStart(Map<String, Object> data) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        // Like onReward, this uses the threshold 1666765913607 rather than 1666765913606.
        if (costTime > 1666765913607L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
