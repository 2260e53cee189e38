/*
 * Static file helpers that append UTF-8 text, creating parent directories first, report a regular
 * file's size, and delete a file or a directory tree. Failures show up as false or 0 instead of
 * exceptions.
 */
package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 把内容追加写入文件, 父目录不存在时先创建
     *
     * @return 是否写入成功
     */
    public static boolean writeToFile(String path, String content) {
        if (path == null || path.isEmpty() || content == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // A missing parent that cannot be created stops the write before the file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The true flag appends, so repeated calls add to the file. Closing the writer flushes it,
        // and an IOException on close is also reported as false.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 文件大小(字节), 文件不存在时为0
     */
    public static long getFileSize(File file) {
        // Directories and null also give 0, since only isFile() counts.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    /**
     * 删除文件或目录(含其中内容)
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            // A path that does not exist counts as already deleted.
            return true;
        }
        // listFiles is null for plain files. For directories, children are removed first; if a
        // child remains, the final delete returns false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
