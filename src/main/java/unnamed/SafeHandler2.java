/*
 * Wraps another Handler and forwards each message to it, catching and printing any Exception so a
 * failing delegate cannot throw out of the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

public class SafeHandler2 extends Handler {

    private Handler delegate;

    public SafeHandler2(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        try {
            // Calling handleMessage rather than dispatchMessage skips a message's callback
            // Runnable and any Callback set on the delegate.
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765913244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
