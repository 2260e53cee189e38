/*
 * Works out the distribution channel as a numeric string. In debug builds it reads a stored value
 * on every call. Otherwise it caches the result in the static channel field, trying ChannelUtils
 * first and then the name of a matching entry inside the installed APK, which scanApkChannel finds
 * and keeps in channelEntry. Any result that does not parse as an int is replaced with the default
 * channel. setChannelCode separately writes a channel code into default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.SpHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    /**
     * Cached result; in release builds a non-empty value short-circuits getChannel.
     */
    public static String channel;

    /**
     * Name of the APK entry found by scanApkChannel. Null means not yet scanned; the scan always
     * leaves it non-null (empty if nothing matched), so later calls skip the scan.
     */
    private static String channelEntry;

    private static final String prefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Fallback used when the channel text is not numeric and when a code of -1 or no stored code
     * is given.
     */
    private static int defaultChannel = AppConstants.DEFAULT_CHANNEL;

    public static String getChannel(Context context) {

        // Debug builds re-read the stored value on every call and never use the cache or the APK
        // scan; a missing value becomes "" and then falls to the default below.
        if (DebugUtils.isDebug()) {
            channel = SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
        } else {

            // The early return skips the numeric check; values this method stores have already
            // passed it.
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            channel = ChannelUtils.getChannel(context);
            if (TextUtils.isEmpty(channel)) {

                if (channelEntry == null) {
                    scanApkChannel(context);
                }

                // The entry name is split on a decoded separator and the second piece is the
                // channel. A name with fewer than two pieces, including the empty fallback entry,
                // leaves channel empty.
                String[] entryPieces = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";

                if (entryPieces.length >= 2) {
                    channel = entryPieces[1];
                }
            }
        }

        // parseInt throws for empty or non-numeric text such as "" or "abc", and the default
        // channel is used instead; the parsed number itself is discarded.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = String.valueOf(defaultChannel);
        }

        return channel;
    }

    // Scans the APK's zip entries for the entry carrying the channel; falls back to an empty entry.
    private static synchronized void scanApkChannel(Context context) {
        // Opens the installed APK from the application's sourceDir; the method is synchronized so
        // concurrent scans run one at a time.
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;

        String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile apkZip = null;

        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<?> entries = apkZip.entries();

            // Every entry is checked, and a later match overwrites an earlier one, so the last
            // matching entry in zip order is kept.
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();

                // An entry containing the decoded marker aborts the scan by throwing into the
                // catch below; any match found before it stays in channelEntry.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                if (entryName.startsWith(key)) {
                    channelEntry = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This runs even after an exception, so getChannel never splits null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    private static void saveChannelCode(Context context, int channelCode) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(prefKey, channelCode);
        // apply() queues the write and returns without waiting for it to reach disk.
        editor.apply();
    }

    private static int loadChannelCode(Context context) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getInt(prefKey, defaultChannel);
    }

    public static void setChannelCode(Context context, int channelCode) {
        // -1 is mapped to the default channel before saving; any other value, including other
        // negatives, is stored as given.
        if (channelCode == -1) {
            saveChannelCode(context, defaultChannel);
            return;
        }

        saveChannelCode(context, channelCode);
    }
}
