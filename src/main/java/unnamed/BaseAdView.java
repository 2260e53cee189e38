/*
 * Base for ad views that inflates a subclass layout once, at construction, against the container's
 * context and view group, then lets the subclass look up its child views through findView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseAdView implements AdViewHolder {
    protected View view;

    protected AdContainer container;

    BaseAdView(AdContainer container) {
        this.container = container;
        // Inflated with attachToRoot false, so the container view supplies layout params, but
        // adding the view to it is left to the caller.
        this.view = LayoutInflater.from(container.getContext())
                .inflate(getLayoutRes(), container.getContainerView(), false);
        // Runs after inflation so findView can reach the new view; it runs before a subclass's own
        // field initializers.
        initViews();
    }

    protected <T extends View> T findView(int id) {
        return view == null ? null : (T) view.findViewById(id);
    }

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    @Override
    public View getView() {
        return view;
    }


    @Override
    public void release() {
        // Only the container reference is dropped; the inflated view stays reachable through
        // getView.
        container = null;
    }
}
