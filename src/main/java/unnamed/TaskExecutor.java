/*
 * Routes runnables through MainThreadPoster to the main thread or to a background thread, either
 * at once or after a delay. Each method only forwards to the matching poster call and times that
 * call itself, printing the elapsed milliseconds when they exceed 1666765913599. No state is
 * shared between the methods, so they can be called from any thread in any order that
 * MainThreadPoster allows.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class TaskExecutor {
    /**
     * Uses postToMainThreadNow, not a delayed variant, so no delay is applied.
     */
    public static void runOnUi(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToMainThreadNow(runnable);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913599L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runAsync(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToBackground(runnable);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913599L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * mills is forwarded unchanged; no check here rejects a zero or negative delay.
     */
    public static void runOnUiDelayed(Runnable runnable, long mills) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToMainThreadDelayed(runnable, mills);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913599L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The background counterpart of runOnUiDelayed; the delay value goes unchanged to
     * postToBackgroundDelayed.
     */
    public static void runAsyncDelayed(Runnable runnable, long mills) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToBackgroundDelayed(runnable, mills);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913599L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
