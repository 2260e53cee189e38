/*
 * Shows toasts from any thread by posting the work to the main thread through `MainThreadPoster`.
 * Both `show` methods share one lazily created static `Toast` and reuse it by changing its text,
 * so repeated calls update a single toast rather than creating new ones. `makeToast` instead
 * builds a fresh toast each call and neither shows it nor switches threads. On API 25 (`N_MR1`),
 * every toast created here is passed to `ToastCompat.hookHandler`.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

public class SafeToastUtils {

    /**
     * Created by the first `show` call that runs and kept afterwards. It is built from the
     * application context, not the caller's context.
     */
    private static Toast toast;

    public static void show(final Context context, final String text) {

            long start = System.currentTimeMillis();
            MainThreadPoster.postToMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            long start = System.currentTimeMillis();
                            // The null check is repeated inside the class lock so that only one
                            // shared toast is ever created.
                            if (toast == null) {
                                synchronized (SafeToastUtils.class) {
                                    if (toast == null) {
                                        // The duration is fixed when the toast is created. For
                                        // example, `show(ctx, "a", false)` followed by `show(ctx,
                                        // "b")` still shows "b" with the short duration.
                                        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                                        // The hook is applied only when `SDK_INT` is exactly
                                        // `N_MR1`.
                                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                            ToastCompat.hookHandler(toast);
                                        }
                                    }
                                }
                            }
                            // The toast is created with empty text, and the real text is set here
                            // on every call.
                            toast.setText(text);
                            toast.show();
                            long elapsed = System.currentTimeMillis() - start;
                            if(elapsed > 1666765913244L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    false
            );
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765913245L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    public static void show(final Context context, final String text, final boolean isShowLong) {

        long start = System.currentTimeMillis();
            MainThreadPoster.postToMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            long start = System.currentTimeMillis();
                            if (toast == null) {
                                synchronized (SafeToastUtils.class) {
                                    if (toast == null) {
                                        // `isShowLong` matters only for the call that creates the
                                        // toast; later calls reuse the first duration.
                                        toast = Toast.makeText(context.getApplicationContext(), "", isShowLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                            ToastCompat.hookHandler(toast);
                                        }
                                    }
                                }
                            }
                            // Replaces the text of the shared toast before showing it again.
                            toast.setText(text);
                            toast.show();
                            long elapsed = System.currentTimeMillis() - start;
                            if(elapsed > 1666765913244L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    false
            );
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765913245L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    /**
     * Uses the caller's context as given and returns the toast unshown, so the caller decides when
     * to call `show`.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long start = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookHandler(toast);
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765913245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        long start = System.currentTimeMillis();
        // Resolves the resource text and delegates, so the API 25 hook applies here too. An
        // unknown id makes `getText` throw `Resources.NotFoundException`.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765913245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
