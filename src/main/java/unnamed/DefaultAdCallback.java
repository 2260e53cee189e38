/*
 * Implements ContentAdCallback with bodies that ignore their arguments and keep no state: each
 * method reads the clock twice, prints only if the gap exceeds a fixed threshold, and returns.
 * getAdId hands back an empty string, so every call yields the same id.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentAdType;

public class DefaultAdCallback implements ContentAdCallback {

    @Override
    public String getAdId() {
        // Two back-to-back clock reads, so elapsed is the normally tiny gap between them, not the
        // time since any ad event.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        // With a clock that moves forward normally, that tiny gap stays far below this threshold
        // and the print is skipped.
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned regardless of the timing check; no field backs the id.
        return "";
    }

    @Override
    public void onAdShow(ContentAdType type) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(ContentAdType type, String msg) {
        // The type and msg describing the failure are neither stored nor forwarded.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdMessage(String msg) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClose() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClick(ContentAdType type) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same timing-only body as the other callbacks; nothing records that the ad finished.
     */
    @Override
    public void onAdFinish() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPrepare(ContentAdType type) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
