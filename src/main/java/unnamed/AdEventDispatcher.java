/*
 * Receives ad events: a loaded ad through dispatch, or a show through dispatchShow.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdEventDispatcher {
    void dispatch(AdLoader loader);

    void dispatchShow();
}
