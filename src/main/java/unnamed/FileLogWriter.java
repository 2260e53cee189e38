/*
 * Appends text lines to a file under the application's external files directory, running the disk
 * work on a background IO thread through ThreadUtils. The constructor fixes the file name, falling
 * back to a default when it is empty. Each write call schedules its own task. That task resolves
 * the application Context through ServiceLocator, deletes the file once it is larger than the size
 * cap, and then appends the content followed by a newline.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.FileUtils;

import java.io.File;

public class FileLogWriter {
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the product stays below the int limit before it is
     * widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * Package-private, so AdLog.newFileWriter is the way in from outside the package; the field is
     * final and fixed here.
     */
    FileLogWriter(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Returns before any disk work happens, because the content is captured by the task and
     * written later on the IO executor. Nothing is returned to the caller.
     */
    public void write(String content) {
        long t1 = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long t1 = System.currentTimeMillis();
                // When no application Context is available, the task ends early and this content
                // is never written.
                Context context = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
                if (context == null) {
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1666765913240L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // If getExternalFilesDir returns null, File(File, String) treats the parent as
                // absent, and the path becomes just fileName.
                File outLogFile = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), fileName);
                long fileSize = FileUtils.getFileSize(outLogFile);
                // 超过大小上限时先删除旧文件
                if (outLogFile.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtils.deleteFile(outLogFile.getPath());
                }

                // The true flag appends, keeping earlier entries; each entry ends with "\n".
                FileIOUtils.writeFileFromString(outLogFile, content + "\n", true);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1666765913240L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913241L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
