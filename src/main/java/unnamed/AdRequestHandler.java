/*
 * Turns the result of an ad-position lookup into one ad id for an AbstractRequestListener.
 * onLoaded posts the first config entry's ad id to the listener through MainThreadPoster, and
 * treats a null bean, a null config or an empty config as a failure. Both failure paths end in
 * dispatchFailure, which posts either the error or, when a fallback ad id is set, that id as if it
 * had loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.syvetor.vipgift.StringDecoder;

public final class AdRequestHandler implements AdPositionListener {
    private String tag;
    /**
     * Read inside the posted Runnable when it runs, not when dispatchFailure is called, so a later
     * setFallbackAdId still changes a failure that is already posted but has not yet run.
     */
    private String fallbackAdId;
    private final String position;
    /**
     * May be null; every path that would call it then posts nothing.
     */
    private final AbstractRequestListener listener;

    public AdRequestHandler(String position, AbstractRequestListener listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onLoaded(PositionConfigBean bean) {
        // elapsed holds the start time and then the duration; the print runs only when the
        // duration passes the fixed threshold, and the other methods repeat this pattern.
        long elapsed = System.currentTimeMillis();
        if (bean != null && bean.getAdConfig() != null && !bean.getAdConfig().isEmpty()) {
            AdLog.debug(this.tag, this.position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first config entry is used. The variable is final so the anonymous Runnable
            // can capture it.
            final String adId = bean.getAdConfig().get(0).getAdId();
            if (this.listener != null) {
                // The listener is called from the posted Runnable, not here, so onAdIdReady can
                // run after onLoaded returns.
                MainThreadPoster.postToMainThreadNow(new Runnable() {
                    @Override
                    public void run() {
                        long runElapsed = System.currentTimeMillis();
                        AdRequestHandler.this.listener.onAdIdReady(adId);
                        runElapsed = System.currentTimeMillis() - runElapsed;
                        if (runElapsed > 1666765912019L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
            }

            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1666765912019L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AdLog.error(this.tag, this.position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing or empty config is reported with code -1, and it still goes through the
            // fallback check.
            this.dispatchFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1666765912019L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void onError(int code, String message) {
        long elapsed = System.currentTimeMillis();
        AdLog.error(this.tag, this.position + message);
        // Reports event type 3 with the position, two empty strings and the message before the
        // listener hears of the failure.
        com.telmeno.core.statistics.StatisticsAgent.getInstance(com.telmeno.core.adcore.core.AdCoreContext.getContext()).report(3, this.position, "", "", message);
        this.dispatchFailure(code, message);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reports the error on the main thread, or the fallback ad id if one was set.
    private void dispatchFailure(final int code, final String message) {
        long elapsed = System.currentTimeMillis();
        // With no listener nothing is posted, and the failure, fallback included, is dropped.
        if (this.listener == null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1666765912019L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            MainThreadPoster.postToMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long runElapsed = System.currentTimeMillis();
                    // TextUtils.isEmpty treats null and "" alike. With fallbackAdId "" and code -1
                    // this calls onError(-1, message). A non-empty value makes the listener get
                    // onAdIdReady(fallbackAdId) instead, and the code and message are dropped.
                    if (TextUtils.isEmpty(AdRequestHandler.this.fallbackAdId)) {
                        AdRequestHandler.this.listener.onError(code, message);
                    } else {
                        AdRequestHandler.this.listener.onAdIdReady(AdRequestHandler.this.fallbackAdId);
                    }

                    runElapsed = System.currentTimeMillis() - runElapsed;
                    if (runElapsed > 1666765912019L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1666765912019L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void setTag(String tag) {
        long elapsed = System.currentTimeMillis();
        this.tag = tag;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setFallbackAdId(String fallbackAdId) {
        long elapsed = System.currentTimeMillis();
        this.fallbackAdId = fallbackAdId;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * onLoaded is final and ignores the bean, so a subclass learns of success only through
     * onAdIdReady.
     */
    public abstract static class AbstractRequestListener implements AdPositionListener {
        public abstract void onAdIdReady(String adId);

        @Override
        @Deprecated
        public final void onLoaded(PositionConfigBean bean) {
            long elapsed = System.currentTimeMillis();
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1666765912019L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Does nothing by default; override it to see failures that arrive with no fallback ad id
         * set.
         */
        @Override
        public void onError(int code, String message) {
            long elapsed = System.currentTimeMillis();
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1666765912019L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
