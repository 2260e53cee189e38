package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

/**
 * An ad listener that also hears the loaded ad object.
 */
public interface AdObjectListener extends IAdListener {
    void onObjectLoaded(Object object);
}
