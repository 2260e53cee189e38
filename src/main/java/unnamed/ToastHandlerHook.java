/*
 * Looks up two private fields by decoded name once, at class load: one on Toast and one on that
 * field's type, and makes both accessible. hookHandler reads the handler held by a toast's inner
 * object and replaces it with a SafeHandler wrapping the original, so exceptions during its
 * message handling are printed rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * 通过反射替换Toast内部的Handler，吞掉显示时抛出的异常
 */
public class ToastHandlerHook extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // If a lookup fails the exception is dropped and the field stays null, so later
        // hookHandler calls throw inside their own try and only print.
        try {
            tnField = Toast.class.getDeclaredField(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            handlerField.setAccessible(true);
        } catch (Exception exception) {
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            // Each call wraps whatever handler is current, so hooking the same toast twice nests
            // one SafeHandler inside another.
            handlerField.set(tn, new SafeHandler(originalHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
