/*
 * Static logging facade that sends messages to Android's Log at error, info, debug, warn and
 * verbose levels. Output depends on a process-wide debug switch and a per-tag filter. Each logging
 * method first asks shouldLog, which checks debugEnabled and then LogFilter. Only after that is
 * the tag normalised by tagFor and the message emitted. The error and info paths can also write a
 * line to the file at LogConfig.logFilePath, and their two-argument overloads forward to the save
 * variants with saving turned off.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.config.LogConfig;
import com.telmeno.core.base.log.LogFilter;
import com.telmeno.core.base.utils.FileUtils;

public class AdLog {
    /**
     * Tags that already start with this value are returned unchanged by tagFor instead of being
     * given another prefix.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts false, so every logging method does nothing until setDebugEnabled(true) is called.
     */
    private static boolean debugEnabled = false;

    /**
     * 设置调试模式
     */
    public static void setDebugEnabled(boolean enabled) {
        long t1 = System.currentTimeMillis();
        debugEnabled = enabled;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已开启调试
     */
    public static boolean isDebugEnabled() {
        long t1 = System.currentTimeMillis();
        boolean result = debugEnabled;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否可记录日志
     *
     * @param errorMsg 日志Tag
     */
    private static boolean shouldLog(String errorMsg) {
        long t1 = System.currentTimeMillis();
        // With debug off this returns false without consulting LogFilter. With debug on, a tag is
        // logged unless LogFilter reports it as filtered; e.g. debug on and isFiltered returning
        // false gives true. Callers pass the tag here despite the parameter name.
        if (debugEnabled) {
            boolean shouldHandleLog = !LogFilter.getInstance().isFiltered(errorMsg);
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1666765913240L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldHandleLog;
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 输出错误日志
     *
     * @param tag       运行日志Tag
     * @param throwable 消息
     */
    public static void error(String tag, Throwable throwable) {
        long t1 = System.currentTimeMillis();
        // A null throwable throws NullPointerException at getMessage, but only when logging is
        // enabled for the tag. The same gate is checked again inside errorAndSave when the message
        // path is taken.
        if (shouldLog(tag)) {
            String errorMsg = throwable.getMessage();

            // A throwable without a message only has its stack trace printed to standard error, so
            // the tag is not used and nothing reaches Log. Otherwise only the message, without the
            // stack trace, is logged.
            if (errorMsg == null) {
                throwable.printStackTrace();
            } else {
                error(tag, errorMsg);
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 输出错误日志
     *
     * @param tag      运行日志Tag
     * @param msg      消息
     * @param saveFile 是否同时写入文件
     */
    public static void errorAndSave(String tag, String msg, boolean saveFile) {
        long t1 = System.currentTimeMillis();
        if (shouldLog(tag)) {
            // The tag is normalised before the null check, so a null message costs the tagFor call
            // but produces no output.
            String tagName = tagFor(tag);

            // A null message is dropped silently, while an empty string still reaches Log.e and
            // the file.
            if (msg == null) {
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.e(tagName, msg);
            if (saveFile) {
                // The file line is two decoded constants around the normalised tag, followed by
                // the message and a CRLF terminator. It is passed to FileUtils.writeToFile with
                // the path held in LogConfig.logFilePath.
                FileUtils.writeToFile(LogConfig.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出错误日志
     *
     * @param tag 运行日志Tag
     * @param msg 消息
     */
    public static void error(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        // Forwards with saveFile false, so this overload only reaches Logcat and never the log
        // file.
        errorAndSave(tag, msg, false);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出提示日志
     *
     * @param tag      运行日志Tag
     * @param msg      消息
     * @param saveFile 是否保存至文件
     */
    public static void infoAndSave(String tag, String msg, boolean saveFile) {
        long t1 = System.currentTimeMillis();
        // Same flow as errorAndSave, but at info level: gate, normalise tag, drop a null message,
        // log, then optionally write to the file.
        if (shouldLog(tag)) {
            String tagName = tagFor(tag);

            if (msg == null) {
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.i(tagName, msg);
            if (saveFile) {
                FileUtils.writeToFile(LogConfig.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出提示日志
     *
     * @param tag 运行日志Tag
     * @param msg 消息
     */
    public static void info(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        // Forwards with saveFile false, so only Log.i is reached.
        infoAndSave(tag, msg, false);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出提示日志
     *
     * @param tag 运行日志Tag
     * @param msg 消息
     */
    public static void debug(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        // Unlike the error and info paths, debug, warn and verbose have no file option and only
        // write to Log.
        if (shouldLog(tag)) {
            String tagName = tagFor(tag);

            if (msg == null) {
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.d(tagName, msg);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出提示日志
     *
     * @param tag 运行日志Tag
     * @param msg 消息
     */
    public static void warn(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tagName = tagFor(tag);

            if (msg == null) {
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.w(tagName, msg);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出提示日志
     *
     * @param tag 运行日志Tag
     * @param msg 消息
     */
    public static void verbose(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tagName = tagFor(tag);

            if (msg == null) {
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.v(tagName, msg);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Normalises a tag in three cases. A null or empty tag becomes a decoded default. A tag
     * already starting with TAG_PREFIX is kept as is. Any other tag gets a decoded prefix in
     * front. TextUtils.isEmpty also catches null, so startsWith is never called on null.
     */
    private static String tagFor(String tag) {
        long t1 = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1666765913240L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (tag.startsWith(TAG_PREFIX)) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1666765913240L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }

        String tagName = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagName;
    }

    /**
     * Each call builds a new writer and caches nothing; an empty or null name is replaced by the
     * writer's default name.
     */
    public static FileLogWriter newFileWriter(String fileName) {
        long t1 = System.currentTimeMillis();
        FileLogWriter fileLogWriter = new FileLogWriter(fileName);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogWriter;
    }
}
