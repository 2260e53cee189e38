/*
 * ContentLoadCallback that is additionally bound to an AdFragmentHost through attachHost.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentLoadCallback;

public interface AdPresenter extends ContentLoadCallback {

    void attachHost(AdFragmentHost host);

}
