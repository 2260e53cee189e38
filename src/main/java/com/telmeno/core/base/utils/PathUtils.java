/*
 * Static helpers that pick a known picture extension out of a file name and make sure a directory
 * exists.
 */
package com.telmeno.core.base.utils;

import java.io.File;
import java.util.Locale;

/**
 * 路径工具
 */
public final class PathUtils {

    private static final String[] PICTURE_SUFFIXES = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};

    private PathUtils() {
    }

    /**
     * 文件名的图片后缀(小写, 不含点); 不是图片后缀时返回null
     */
    public static String getPictureSuffix(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // No dot, or a trailing dot as in "photo.", means there is no extension.
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale. E.g. "IMG.JPG" gives
        // "jpg", while "a.tar.gz" checks only "gz" and returns null.
        String suffix = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String pictureSuffix : PICTURE_SUFFIXES) {
            if (pictureSuffix.equals(suffix)) {
                return suffix;
            }
        }
        return null;
    }

    /**
     * 目录不存在时创建
     *
     * @return 目录是否可用
     */
    public static boolean prepareDirectory(String dir) {
        if (dir == null || dir.isEmpty()) {
            return false;
        }
        File file = new File(dir);
        // If a non-directory file already occupies the path, mkdirs fails and the method returns
        // false.
        return file.isDirectory() || file.mkdirs();
    }
}
