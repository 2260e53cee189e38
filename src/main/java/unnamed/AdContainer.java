/*
 * Gives ad views their host view group and context, plus a refresh hook.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdContainer {
    void refresh();
    ViewGroup getContainerView();
    Context getContext();
}
