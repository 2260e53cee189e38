/*
 * Passes each content-change notification on to one replaceable listener. Android delivers
 * onChange on the Handler given to the constructor. The change is forwarded only when a listener
 * is set and the URI is non-null, with selfChange passed on unchanged.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ChangeObserver extends ContentObserver {

    private ChangeListener changeListener;

    public ChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // The field is read once into a local, so the null check and the call use the same
        // listener even if setChangeListener swaps it between them.
        ChangeListener listener = changeListener;
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912244L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null stops forwarding; later onChange calls still run but do nothing.
     */
    public void setChangeListener(ChangeListener changeListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.changeListener = changeListener;
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (jCurrentTimeMillis > 1666765912244L) {
            System.out.println(jCurrentTimeMillis + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives every forwarded change; the URI given to it is never null.
     */
    interface ChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
