/*
 * Declares a scene that can be shown or started from an Activity with a JuXiangWanCallback. It
 * also holds a default nested implementation whose two methods do no work. Each of them only
 * measures a near-zero interval and leaves the callback uncalled.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanCallback;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;

public interface JuXiangWanScene {
    void show(Activity activity, JuXiangWanCallback callback);

    void startActivity(Activity activity, JuXiangWanLabel juXiangWanLabel, JuXiangWanCallback callback);

    /**
     * Fallback implementation: code waiting on the callback gets no answer from it, so anything
     * that needs a result must use another implementation.
     */
    class DefaultJuXiangWanScene implements JuXiangWanScene {
        @Override
        public void show(Activity activity, JuXiangWanCallback callback) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            // The threshold is far beyond any real duration, so this never prints.
            if (elapsed > 1666765913601L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startActivity(Activity activity, JuXiangWanLabel label, JuXiangWanCallback callback) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913601L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
