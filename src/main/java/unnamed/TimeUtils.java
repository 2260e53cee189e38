/*
 * Formats times for display: how long ago a timestamp was, two-digit padding, and an
 * hours-minutes-seconds duration built from that padding.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    public static final long DAY_MILLIS = 86400000;
    public static final long HOUR_MILLIS = 3600000;
    public static final long MINUTE_MILLIS = 60000;

    public static String formatTimeAgo(long time) {
        // A timestamp in the future gives negative elapsed time and falls into the under-a-minute
        // branch.
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed < MINUTE_MILLIS) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (elapsed < HOUR_MILLIS) {
            // Whole minutes, truncated; 150000 ms elapsed gives 2.
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) ((elapsed / 1000) / 60));
        } else if (elapsed < DAY_MILLIS) {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (((elapsed / 1000) / 60) / 60));
        } else {
            return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(time);
        }
    }

    public static String padTwoDigits(int value) {
        if (value < 10) {
            // Only values below 10, negatives included, go through the padding format.
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        }
        return Integer.toString(value);
    }

    public static String formatDuration(long millis) {
        if (millis <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Hours are not wrapped at 24: 3725000 ms gives 1 hour, 2 minutes and 5 seconds, and
        // 90000000 ms gives 25 hours.
        int hours = (int) (millis / HOUR_MILLIS);
        int minutes = (int) ((millis % HOUR_MILLIS) / MINUTE_MILLIS);
        return String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), padTwoDigits(hours), padTwoDigits(minutes), padTwoDigits((int) ((millis % MINUTE_MILLIS) / 1000)));
    }
}
