/*
 * Reads and writes plain text on the system clipboard through the ClipboardManager obtained from
 * the given Context. Both methods tolerate a null manager: reading then returns null and writing
 * does nothing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public class ClipboardUtil {
    /**
     * 获取剪贴板文本
     */
    public static String getClipboardText(Context context) {
        long startTime = System.currentTimeMillis();
        // The service name passed to getSystemService comes from StringDecoder; if the lookup
        // gives null, the method falls through to the final return null.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first item of the primary clip is read, and an absent or empty clip returns
            // null.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                // An item whose getText is null, such as one holding only a URI or intent, yields
                // null rather than an empty string; toString turns styled text into a plain
                // String.
                String text = item != null && item.getText() != null ? item.getText().toString() : null;

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912376L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 设置剪贴板文本
     */
    public static void setClipboardText(Context context, String text) {
        long startTime = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The clip is built before the null check, so with a null manager the text is silently
        // dropped.
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912376L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
