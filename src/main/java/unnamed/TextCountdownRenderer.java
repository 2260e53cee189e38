/*
 * Writes the remaining time into the weakly held TextView using a format pattern decoded by
 * StringDecoder. Once the time is negative, it passes the view to ViewVisibilityUtil.hide.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

public class TextCountdownRenderer extends BaseCountdownRenderer {

    public TextCountdownRenderer(TextView tv) {
        super(tv);
    }

    @Override
    public void render(int leftTime) {
        long startTime = System.currentTimeMillis();
        try {
            final TextView tv = getTextView();
            if (tv != null) {
                tv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), leftTime));
            }

            // A negative value is still written as text first and then handed to
            // ViewVisibilityUtil.hide: render(-1) formats -1, then passes the view on.
            if (leftTime < 0) {
                ViewVisibilityUtil.hide(tv);
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912090L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
