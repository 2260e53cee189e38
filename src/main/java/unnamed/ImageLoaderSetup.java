package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.AppContextHolder;
import com.telmeno.core.base.common.paths.ImagePaths;
import com.telmeno.core.base.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderSetup {

    private static final com.nostra13.universalimageloader.core.c displayOptions = new com.nostra13.universalimageloader.core.c
            .a()
            .d(true)
            .b(true)
            .d();

    public static com.nostra13.universalimageloader.core.c getDisplayOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        com.nostra13.universalimageloader.core.c displayOptions = ImageLoaderSetup.displayOptions;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913219L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayOptions;
    }

    public static void initImageLoader(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        com.nostra13.universalimageloader.core.d.a().a(new com.nostra13.universalimageloader.core.e.a(context)
                // cache file names are derived from the uri, keeping its last path segment in some cases
                .b(new DiskImageCache(new File(ImagePaths.CACHE_DIR)
                        , null, new CacheFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String string;
                        if (!TextUtils.isEmpty(imageUri)) {
                            Uri uri = Uri.parse(imageUri);
                            String str = uri.getLastPathSegment();
                            if (str != null) {
                                String pictureSuffix = PathUtils.getPictureSuffix(str);
                                if (pictureSuffix != null && !pictureSuffix.equals(str)) {
                                    string = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                                    long l = System.currentTimeMillis() - currentTimeMillis;
                                    if (l > 1666765913219L) {
                                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return string;
                                }
                            }
                            str = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1666765913219L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return str;
                        }
                        string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765913219L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return string;
                    }
                }))
                .a(new com.nostra13.universalimageloader.core.download.a(context) {
                    @Override
                    protected InputStream d(String uri, Object extra)
                            throws IOException {
                        long currentTimeMillis = System.currentTimeMillis();
                        InputStream inputStream;
                        try {
                            inputStream = super.d(uri, extra);
                        } catch (IOException e) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1666765913219L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666765913219L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return inputStream;
                    }
                }).c());

        PathUtils.prepareDirectory(ImagePaths.CACHE_DIR);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765913219L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
