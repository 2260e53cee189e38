/*
 * Looks up, once and by reflection, a field of Toast and a Handler field of that field's type,
 * with both names supplied by StringDecoder. hookHandler swaps a toast's handler for a
 * SafeHandler2 wrapping the old one, so exceptions from its messages are caught. If the lookup
 * fails, the fields stay null and hookHandler's NullPointerException is caught and printed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

import com.syvetor.vipgift.StringDecoder;

public class ToastCompat extends Toast {

    private static Field tnField = null;
    private static Field handlerField = null;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        long start = System.currentTimeMillis();
        try {
            Object tn1 = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn1);
            // Calling this twice on one toast wraps the existing wrapper again.
            handlerField.set(tn1, new SafeHandler2(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765913244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
