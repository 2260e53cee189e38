/*
 * Formats Date values and epoch milliseconds into strings, and compares times against an instant
 * parsed from a fixed string, using SimpleDateFormat instances created once per thread and
 * pattern. Each public method picks a pattern and locale and gets the calling thread's formatter
 * from the synchronized getFormatter. The formatting methods return an empty string when no
 * formatter can be built or when formatting throws IllegalArgumentException. The static
 * formatCache is the only shared state and is touched solely inside getFormatter. Every method
 * times itself and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {
    public static final String ALT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Substituted whenever a caller passes a null or empty pattern, and used as the parsing
     * pattern by isAfterDefault and isBefore.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by pattern alone: the locale captured when a pattern's ThreadLocal is first created is
     * the one every thread's formatter for that pattern is built with, even when a later caller
     * passes another locale. It is a plain HashMap, so it must only be read or written under
     * getFormatter's lock.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache
            = new HashMap<>();

    // One formatter per thread and pattern; the pattern is cached only if it yields a formatter.
    private synchronized static SimpleDateFormat getFormatter(String pattern, final Locale locale) {
        long start$ = System.currentTimeMillis();
        // A miss builds a new ThreadLocal that captures this call's pattern and locale; a hit
        // reuses the stored one.
        ThreadLocal<SimpleDateFormat> formatRef = formatCache.get(pattern);
        if (formatRef == null) {
            formatRef = new ThreadLocal<SimpleDateFormat>() {
                // Runs once per thread, on that thread's first get(), so each thread holds its own
                // SimpleDateFormat and no instance is shared between threads.
                @Override
                protected SimpleDateFormat initialValue() {
                    long start$ = System.currentTimeMillis();
                    SimpleDateFormat ret$ = createFormat();
                    long end$ = System.currentTimeMillis();
                    if (end$ - start$ > 1666765912260L) {
                        System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret$;
                }

                protected SimpleDateFormat createFormat() {
                    long start$ = System.currentTimeMillis();
                    SimpleDateFormat ret$ = null;
                    try {
                        // A null locale falls back to Locale.getDefault(). A null or invalid
                        // pattern makes the constructor throw, and the exception is swallowed so
                        // this method returns null.
                        ret$ = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {

                    }
                    long end$ = System.currentTimeMillis();
                    if (end$ - start$ > 1666765912260L) {
                        System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret$;
                }
            };
            // get() forces this thread's formatter to be built now, and the entry is cached only
            // when that succeeds. A pattern that fails is therefore rebuilt and retried on every
            // call rather than stored.
            if (formatRef.get() != null) {
                formatCache.put(pattern, formatRef);
            }
        }
        // For a cached entry, any thread other than the one that created it builds its own
        // formatter here on its first use.
        SimpleDateFormat ret$ = formatRef.get();
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    /**
     * Formats millis as epoch milliseconds, always in the default locale, because
     * DateFormat.format(Object) accepts the boxed Long as a Number. For example, a null pattern
     * becomes DEFAULT_PATTERN, and a formatter that cannot be built yields "".
     */
    public static String formatMillis(long millis, String pattern) {
        long start$ = System.currentTimeMillis();
        String ret$ = "";
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat format = getFormatter(pattern, Locale.getDefault());
        if (format == null) {
            long end$ = System.currentTimeMillis();
            if (end$ - start$ > 1666765912260L) {
                System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret$;
        }
        try {
            // An IllegalArgumentException leaves ret$ as the empty string it started with.
            ret$ = format.format(millis);
        } catch (IllegalArgumentException e) {
        }
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    /**
     * Same as format(date, DEFAULT_PATTERN, Locale.getDefault()), reached through the two-argument
     * overload.
     */
    public static String format(Date date) {
        long start$ = System.currentTimeMillis();
        String ret$ = format(date, DEFAULT_PATTERN);
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    public static String format(Date date, String pattern) {
        long start$ = System.currentTimeMillis();
        String ret$ = format(date, pattern, Locale.getDefault());
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    /**
     * Uses DEFAULT_PATTERN with the given locale; a null locale becomes the default one inside
     * createFormat.
     */
    public static String format(Date date, Locale locale) {
        long start$ = System.currentTimeMillis();
        String ret$ = format(date, DEFAULT_PATTERN, locale);
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    /**
     * A null or empty pattern becomes DEFAULT_PATTERN. Returns "" when no formatter exists for the
     * pattern and locale, or when formatting throws IllegalArgumentException.
     */
    public static String format(Date date, String pattern, Locale locale) {
        long start$ = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String ret$ = "";
        SimpleDateFormat format = getFormatter(pattern, locale);
        if (format == null) {
            long end$ = System.currentTimeMillis();
            if (end$ - start$ > 1666765912260L) {
                System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret$;
        }
        try {
            ret$ = format.format(date);
        } catch (IllegalArgumentException e) {
        }
        long end$ = System.currentTimeMillis();
        if (end$ - start$ > 1666765912260L) {
            System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret$;
    }

    /**
     * Returns true only when from is strictly after the instant parsed from a fixed string with
     * the default-pattern formatter. Equal instants give false because Date.after is strict, and a
     * ParseException also gives false.
     */
    public static boolean isAfterDefault(Date from) {
        long start$ = System.currentTimeMillis();
        try {
            boolean ret$ = from.after(getFormatter(DEFAULT_PATTERN,
                    Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long end$ = System.currentTimeMillis();
            if (end$ - start$ > 1666765912260L) {
                System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret$;
        } catch (ParseException pe) {
            long end$ = System.currentTimeMillis();
            if (end$ - start$ > 1666765912260L) {
                System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isBefore(long beforeTime) {
        long start$ = System.currentTimeMillis();
        try {
            boolean ret$ = false;
            Date startDate = getFormatter(DEFAULT_PATTERN,
                    Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // True only for a strictly earlier parsed time. A parsed time of 1000 ms with
            // beforeTime 1000 gives false, and with beforeTime 1001 gives true. A ParseException
            // also gives false.
            if (startDate != null && (startDate.getTime() < beforeTime)) {
                ret$ = true;
            }
            long end$ = System.currentTimeMillis();
            if (end$ - start$ > 1666765912260L) {
                System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret$;
        } catch (ParseException pe) {
            long end$ = System.currentTimeMillis();
            if (end$ - start$ > 1666765912260L) {
                System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
