/*
 * Implements every AdCallback method as a no-op, for callers that must pass a callback but want no
 * notifications.
 */
package unnamed;

import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.AdData;

public class EmptyAdCallback implements AdCallback {
    @Override
    public void onAdLoaded(AdData adData) {

    }

    @Override
    public void onAdFailed(String error) {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }
}
