/*
 * Implements StateListener3 with empty handlers for start, failure, success, cancel, pause and
 * resume. Each handler ignores its arguments and only times its empty body, printing the elapsed
 * milliseconds when they exceed 1666765913591. The class keeps no state, so transitions can come
 * in any order, and a subclass can override just the ones it needs.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DefaultStateListener implements StateListener3 {
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        // Two successive clock reads usually differ by 0 ms, giving costTime 0, nowhere near
        // 1666765913591.
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorCode and message are dropped; a null message is accepted since it is never read.
     */
    @Override
    public void onFail(int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancel, pause and resume share the same empty body, so calling them without a prior onStart
     * is harmless here.
     */
    @Override
    public void onCancel() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913591L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
