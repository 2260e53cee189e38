/*
 * Gives the SDK one static on/off switch for logging and sends messages to Android's Log with a
 * tag that names the calling file and line. The one-argument methods supply a decoded default tag
 * and pass on to the tagged forms. The tagged debug and error String forms, and the tagged debug
 * Throwable form, return at once while enabled is false. Otherwise buildTag prefixes the tag and
 * calls findCaller, which walks the current thread's stack. setEnabled writes the shared static
 * flag these checks read, and reportLog adds a toast on top of the error log when the flag is set.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import unnamed.SafeToastUtils;

/**
 * 输出类
 */
public final class DebugLog {

    /**
     * Throwing from the only constructor keeps the class from being instantiated, even through
     * reflection, so it is used only through its static methods.
     */
    private DebugLog(){throw new RuntimeException(DebugLog.class.getSimpleName() + StringDecoder.decode(new byte[]{}
    ,new byte[]{}));}
    /**
     * The shared switch read by isEnabled, by the tagged debug and error methods and by both
     * reportLog forms; it starts out false, so nothing is written to Log until setEnabled(true) is
     * called.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        // Reads the clock before and after the work so the difference in milliseconds can be
        // compared with the fixed threshold below; the println runs only when that difference is
        // larger.
        long b = System.currentTimeMillis();
        DebugLog.enabled = enabled;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static boolean isEnabled(){
        long b = System.currentTimeMillis();
        boolean t = enabled;
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return t;
    }

    /**
     * Passes a decoded default tag to logDebug(String, String), so this call is also dropped while
     * enabled is false.
     */
    public static void logDebug(String msg) {
        long b = System.currentTimeMillis();
        logDebug(StringDecoder.decode(new byte[]{}
        ,new byte[]{}), msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logInfo(String msg) {
        long b = System.currentTimeMillis();
        logInfo(StringDecoder.decode(new byte[]{},
            new byte[]{}), msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logWarn(String msg) {
        long b = System.currentTimeMillis();
        logWarn(StringDecoder.decode(new byte[]{}
                ,new byte[]{}), msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logError(String msg) {
        long b = System.currentTimeMillis();
        logError(StringDecoder.decode(new byte[]{}
                ,new byte[]{}), msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Writes msg at debug level only when enabled, under the tag produced by buildTag.
     */
    public static void logDebug(String tag, String msg) {
        long b = System.currentTimeMillis();
        // Returning before buildTag also skips the stack walk in findCaller, so disabled logging
        // costs only the flag check and the clock reads.
        if (!enabled) {
            long c = System.currentTimeMillis();
            if (c - b > 1666765913591L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        Log.d(buildTag(tag), msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logInfo(String tag, String msg) {
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logWarn(String tag, String msg) {
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Same gate and tag building as logDebug(String, String), but writes at error level with
     * Log.e; reportLog sends its messages through this method.
     */
    public static void logError(String tag, String msg) {
        long b = System.currentTimeMillis();
        if (!enabled) {
            long c = System.currentTimeMillis();
            if (c - b > 1666765913591L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        Log.e(buildTag(tag), msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Hands the throwable to logDebug(String, Throwable) under a decoded default tag.
     */
    public static void logDebug(Throwable throwable) {
        long b = System.currentTimeMillis();
        logDebug(StringDecoder.decode(new byte[]{}
                ,new byte[]{}), throwable);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logError(Throwable throwable) {
        long b = System.currentTimeMillis();
        logError(StringDecoder.decode(new byte[]{},
            new byte[]{}), throwable);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Writes only when enabled, and throwable must be non-null then, because getMessage is called
     * on it directly.
     */
    public static void logDebug(String tag, Throwable throwable) {
        long b = System.currentTimeMillis();
        if (!enabled) {
            long c = System.currentTimeMillis();
            if (c - b > 1666765913591L)
                System.out.println(c - b + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        // TextUtils.isEmpty is true for both a null and a zero-length message. In that case the
        // stack trace goes to standard error through printStackTrace instead of Log, so it carries
        // no built tag.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        }else {
            // A non-empty message is written at error level, even though this is the debug entry
            // point, and only the message is logged, without the stack trace.
            Log.e(buildTag(tag), throwable.getMessage());
        }
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void logError(String tag, Throwable throwable) {
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Builds the tag in two steps: first it makes sure the tag carries the decoded prefix, then it
     * appends the caller's file name and line number between decoded separators.
     */
    private static String buildTag(String tag) {
        long b = System.currentTimeMillis();
        // A null or empty tag is replaced outright by the decoded default, so the prefix check
        // below is never reached for it.
        if (tag == null || tag.length()==0) {
            tag = StringDecoder.decode(new byte[]{}
            ,new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}
                ,new byte[]{}))) {
            // A tag without the prefix gets two decoded pieces put in front of it; a tag that
            // already starts with the prefix is left as it is, so it is not prefixed twice.
            tag = StringDecoder.decode(new byte[]{}
                    ,new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{},
                        new byte[]{})).concat(tag);
        }
        // If findCaller finds no caller frame, the tag keeps only its prefixed form and has no
        // file or line part.
        StackTraceElement caller = findCaller();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{},
                new byte[]{})).concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{},
                        new byte[]{})).concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return tag;
    }

    /**
     * Finds the first stack frame that comes after this class's own frames, which is the code that
     * called into the logger.
     */
    private static StackTraceElement findCaller() {
        long b = System.currentTimeMillis();
        // android 使用这种方式尝试找调用的类名和行数
        StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        boolean isLogMethod = false;
        String className = DebugLog.class.getName();
        // The frames run from the innermost call outward. Frames of the thread and VM that come
        // before any DebugLog frame are passed over because isLogMethod is still false.
        for (StackTraceElement aCallStack : callStack) {
            String thisClass = aCallStack.getClassName();
            // Every DebugLog frame, including nested calls such as logDebug(msg) calling
            // logDebug(tag, msg) and then buildTag, sets the flag and is skipped, so the frame
            // returned is outside this class.
            if (thisClass.equals(className)) {
                isLogMethod = true;
                continue;
            }
            if (isLogMethod) {
                long c = System.currentTimeMillis();
                if (c - b > 1666765913591L)
                    System.out.println(c - b + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return aCallStack;
            }
        }
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        // Reached only when no frame after a DebugLog frame exists on the stack.
        return null;
    }

    /**
     * Shows msg as a toast in the AdCoreContext context when enabled, then logs it at error level
     * through logError(TAG, msg). That call checks the flag again, so when disabled neither the
     * toast nor the log appears.
     */
    public static void reportLog(String TAG, String msg) {
        long b = System.currentTimeMillis();
        if (enabled){
            SafeToastUtils.show(AdCoreContext.getContext(),msg);
        }
        logError(TAG,msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static void reportLog(String msg){
        long b = System.currentTimeMillis();
        if (enabled){
            SafeToastUtils.show(AdCoreContext.getContext(),msg);
        }
        // Uses the same path as reportLog(String, String), with a decoded default tag in place of
        // a caller-supplied one.
        logError(StringDecoder.decode(new byte[]{},
            new byte[]{}),msg);
        long c = System.currentTimeMillis();
        if (c - b > 1666765913591L)
            System.out.println(c - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
