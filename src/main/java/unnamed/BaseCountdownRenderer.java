/*
 * Base for countdown renderers that write into a TextView held only through a weak reference, so a
 * renderer does not keep the view alive on its own. Subclasses fetch the view with getTextView,
 * which returns null when no view was given or it has been collected.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;

public abstract class BaseCountdownRenderer implements CountdownRenderer {
    private WeakReference<TextView> mCountdownTvRef;

    public BaseCountdownRenderer(TextView tv) {
        if (tv != null) {
            mCountdownTvRef = new WeakReference<>(tv);
        }
    }
    protected TextView getTextView() {
        long startTime = System.currentTimeMillis();
        try {
            return mCountdownTvRef == null ? null : mCountdownTvRef.get();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912090L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
