/*
 * Works out a numeric channel string for the app and caches it in the static channel field.
 * getChannel first asks ChannelUtils. Only if that gives nothing does it scan the installed
 * package archive for an entry whose name starts with a fixed prefix, split that name, and keep
 * the second piece if it parses as an integer. After the first scan, entryName is never null, so
 * later calls skip the archive.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader2 {

    private static String entryName;
    private static final String channelEntryPrefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    public static String channel;

    public static String getChannel(Context context) {
        // A non-empty cached value returns at once. An empty result is not final, so later calls
        // ask ChannelUtils and split the name again.
        if (!TextUtils.isEmpty(ChannelReader2.channel)) return ChannelReader2.channel;
        ChannelReader2.channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(ChannelReader2.channel)) {
            if (entryName == null) {
                findChannelEntry(context);
            }
            // findChannelEntry leaves entryName non-null even after an IOException, so this split
            // never gets null. An empty name gives one block and therefore an empty channel.
            String[] blocks = entryName.split(
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            ChannelReader2.channel = "";
            if (blocks.length >= 2) {
                ChannelReader2.channel = blocks[1];
            }
            try {
                // Only numeric channels are kept. For example, a second block "1024" stays, while
                // "abc", or a number beyond int range, fails to parse and is reset to "".
                Integer.parseInt(ChannelReader2.channel);
            } catch (Exception e) {
                ChannelReader2.channel = "";
            }
        }
        return ChannelReader2.channel;
    }

    private static synchronized void findChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String prefix = channelEntryPrefix;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String name = entry.getName();
                // There is no break, so when several entries match, the last one in archive order
                // wins.
                if (name.startsWith(prefix)) {
                    entryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (entryName == null) entryName = "";
        }
    }
}
