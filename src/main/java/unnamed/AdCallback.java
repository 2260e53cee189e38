/*
 * Receives the result of an ad load, and later close and click events.
 */
package unnamed;

import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.AdData;

public interface AdCallback {
    void onAdLoaded(AdData adData);
    void onAdFailed(String error);
    void onAdClosed();
    void onAdClicked();
}
