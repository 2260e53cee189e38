/*
 * Lets callers invoke an AdCallback that may be null without checking it themselves.
 */
package unnamed;

import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.AdData;

// Forwards every call to the wrapped callback, doing nothing when there is none.
public class SafeAdCallback implements AdCallback {
    /**
     * May be null and is fixed at construction, so each method checks it before forwarding.
     */
    private final AdCallback delegate;

    public SafeAdCallback(AdCallback adCallback) {
        this.delegate = adCallback;
    }

    @Override
    public void onAdLoaded(AdData adData) {
        if (delegate != null) delegate.onAdLoaded(adData);
    }

    @Override
    public void onAdFailed(String error) {
        if (delegate != null) {
            delegate.onAdFailed(error);
        }
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) delegate.onAdClosed();
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) delegate.onAdClicked();
    }
}
