/*
 * Defines an ad lifecycle. The caller attaches an Activity, loads with a config and a callback,
 * checks readiness, shows at a named place, then releases.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AdConfigBean;

public interface AdController {
    void attach(Activity container);

    void load(AdConfigBean config, LoadCallback loadCallback);

    boolean isReady();

    void show(String place);

    void release();

    interface LoadCallback {
        void onResult(String error);
    }
}
