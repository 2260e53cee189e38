/*
 * Reporter contract: handle a loaded ad or a show, report results as strings, and expose a type
 * code.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdStatsReporter {
    void trackEcpm(AdLoader loader, Callback2 callback);

    void trackShow(Callback2 callback);

    int getType();

    interface Callback2 {
        void onResult(String ecpm);
    }
}
