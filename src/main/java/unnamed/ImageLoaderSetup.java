/*
 * Sets up the process-wide Universal Image Loader with a disk cache in StoragePaths.imageDir and a
 * file-name rule that keeps a picture's last path segment. A downloader swallows file-read
 * failures, and one shared set of display options turns on memory and disk caching.
 * initImageLoader configures the loader and only then prepares the image directory. Callers get
 * the options through getDisplayOptions when they display images. A private helper reports whether
 * two runtime permissions are both granted to the application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.AppContextHolder;
import com.telmeno.core.base.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderSetup {

    /**
     * Built once when the class loads, so every caller of getDisplayOptions shares this one
     * immutable instance with both memory and disk caching enabled.
     */
    private static final com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions
            .Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    /**
     * Returns the shared static options rather than building new ones, so the cache flags stay
     * identical across every display call.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = ImageLoaderSetup.displayOptions;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913219L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayOptions;
    }

    /**
     * Needs to run before any image is requested, because the loader singleton has no
     * configuration until init receives one.
     */
    public static void initImageLoader(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        // The loader is a singleton, so this configuration applies to every later use of
        // ImageLoader.getInstance() in the process.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                // cache file names are derived from the uri, keeping its last path segment in some cases
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(new File(StoragePaths.imageDir)
                        , null, new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator() {
                    // Builds the cache file name from the numeric hash the parent generator gives
                    // for the whole uri. When the last path segment has a picture suffix, the
                    // segment is appended so the cached file keeps the original name and
                    // extension.
                    @Override
                    public String generate(String imageUri) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String fileName;
                        // A null or empty uri never reaches Uri.parse; it goes straight to the
                        // fixed name at the bottom.
                        if (!TextUtils.isEmpty(imageUri)) {
                            Uri uri = Uri.parse(imageUri);
                            String name = uri.getLastPathSegment();
                            if (name != null) {
                                String pictureSuffix = PathUtils.getPictureSuffix(name);
                                // The segment is appended only when getPictureSuffix returns
                                // something other than null and other than the segment itself. For
                                // a path ending in /a/cat.png, the name becomes hash + separator +
                                // cat.png, provided the helper returns anything but "cat.png".
                                if (pictureSuffix != null && !pictureSuffix.equals(name)) {
                                    fileName = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
                                    long l = System.currentTimeMillis() - currentTimeMillis;
                                    if (l > 1666765913219L) {
                                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return fileName;
                                }
                            }
                            // Reached when the uri has no last segment or no usable suffix; the
                            // name is then the hash plus the separator, with no original file
                            // name.
                            name = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1666765913219L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                        // Every empty uri maps to this same decoded constant, so all such requests
                        // share a single cache entry.
                        fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765913219L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return fileName;
                    }
                }))
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context) {
                    // Wraps the parent's local-file reader so that an IOException while opening
                    // the file is not thrown to the loader.
                    @Override
                    protected InputStream getStreamFromFile(String uri, Object extra)
                            throws IOException {
                        long currentTimeMillis = System.currentTimeMillis();
                        InputStream inputStream;
                        try {
                            inputStream = super.getStreamFromFile(uri, extra);
                        } catch (IOException e) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1666765913219L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // A file that can't be opened yields a null stream instead of an
                            // exception, so the caller of this method must handle null.
                            return null;
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765913219L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return inputStream;
                    }
                }).build());

        // Runs after the disk cache has been configured over this directory, so the cache object
        // exists before the directory is prepared.
        PathUtils.prepareDirectory(StoragePaths.imageDir);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913219L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when both permission checks return PERMISSION_GRANTED; the && short-circuits, so
     * the second check is skipped once the first fails.
     */
    private static boolean hasRequiredPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913219L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
