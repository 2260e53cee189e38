/*
 * Passes each message to the wrapped Handler's handleMessage and prints any Exception instead of
 * letting it leave this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler包装类，捕获异常防止崩溃
 */
public class SafeHandler extends Handler {
    private Handler target;

    public SafeHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg); // 调用原有Handler的handleMessage
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
