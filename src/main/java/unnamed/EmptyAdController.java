/*
 * An AdController that does nothing. isReady always returns false, and load never calls its
 * callback, so a caller waiting for a load result never receives one.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AdConfigBean;

public class EmptyAdController implements AdController {
    @Override
    public void attach(Activity container) {

    }

    @Override
    public void load(AdConfigBean config, LoadCallback loadCallback) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(String place) {

    }

    @Override
    public void release() {

    }
}
