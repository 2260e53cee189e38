/*
 * Declares a scene that supplies a XiaomanFragment, shows an entrance through a listener, or
 * starts an activity, and holds a default nested implementation. In the default, only getFragment
 * produces anything: it builds a new SimpleXiaomanFragment on each call. Its startActivity and
 * showEntrance only time a near-zero interval and never notify the listener.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

public interface XiaomanScene {
    XiaomanFragment getFragment();

    void showEntrance(Context context, XiaomanEntranceListener xiaomanEntranceListener);

    void startActivity(Context context);

    class DefaultXiaomanScene implements XiaomanScene {
        @Override
        public void startActivity(Context context) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            // The threshold is far beyond any real duration, so this never prints.
            if (elapsed > 1666765913588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public XiaomanFragment getFragment() {
            long startTime = System.currentTimeMillis();
            // A fresh instance is created on every call and none is cached, so two calls yield two
            // separate fragments.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void showEntrance(Context context, XiaomanEntranceListener xiaomanEntranceListener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
