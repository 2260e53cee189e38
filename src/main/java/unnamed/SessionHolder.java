/*
 * A lazily created singleton that hands off one SessionDelegate and one pending pair of method
 * name and callback class. Each getter returns the stored value and clears it, so a second read
 * returns null until the value is set again.
 */
package unnamed;

import android.util.Pair;

import com.telmeno.core.base.common.BaseCallback;

public class SessionHolder {
    private static volatile SessionHolder instance;
    private SessionDelegate delegate;
    private Pair<String, Class<? extends BaseCallback>> pending;

    /**
     * Uses double-checked locking; instance is volatile so another thread never sees a partly
     * built holder.
     */
    public static SessionHolder getInstance() {
        if (instance == null) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;
    }

    public void setDelegate(SessionDelegate delegate) {
        this.delegate = delegate;
    }

    public SessionDelegate getDelegate() {
        SessionDelegate result = delegate;
        delegate = null; // 使用后立即清空
        return result;
    }

    public void setPending(String method, Class<? extends BaseCallback> callback) {
        this.pending = new Pair<>(method, callback);
    }

    public Pair<String, Class<? extends BaseCallback>> getPending() {
        Pair<String, Class<? extends BaseCallback>> result = pending;
        pending = null; // 使用后立即清空
        return result;
    }
}
