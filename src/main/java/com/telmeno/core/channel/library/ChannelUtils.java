/*
 * getChannel opens the installed APK read-only and finds the ZIP end-of-central-directory record
 * to learn where the central directory starts. It checks the signing block footer just before that
 * point, then walks the block's ID-value pairs for CHANNEL_BLOCK_ID. A found channel is cached in
 * a static field under the class lock; a null result is not cached, so later calls try again. Any
 * I/O, JSON or bounds error yields null.
 */
package com.telmeno.core.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 读取打包时写进 APK 签名块 (APK Signing Block) 的渠道号. 渠道信息是签名块里 ID 为 {@link #CHANNEL_BLOCK_ID}
 * 的一项, 内容为 JSON, 渠道号在 {@link #CHANNEL_KEY} 下. 没有写入时返回 null.
 */
public final class ChannelUtils {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    /**
     * The fixed part of the EOCD record, which precedes its variable-length comment.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private static String cachedChannel;

    private ChannelUtils() {
    }

    public static synchronized String getChannel(Context context) {
        if (cachedChannel != null) {
            return cachedChannel;
        }
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        File apk = new File(info.sourceDir);
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String payload = readBlock(file, CHANNEL_BLOCK_ID);
            if (payload != null) {
                cachedChannel = new JSONObject(payload).optString(CHANNEL_KEY, null);
            }
        } catch (Exception e) {
            return null;
        }
        return cachedChannel;
    }

    /**
     * 在签名块里找 id 对应的一项, 按 UTF-8 返回它的内容
     */
    private static String readBlock(RandomAccessFile file, int id) throws IOException {
        long centralDirOffset = findCentralDirectoryOffset(file);
        // Below 32 there is no room for the 8-byte leading size plus the 24-byte footer.
        if (centralDirOffset < 32) {
            return null;
        }
        // 签名块尾部: 块大小 (8) + 魔数 (16), 紧挨着中央目录
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        long blockSizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        // The size field excludes the leading 8-byte copy of itself, hence the +8; e.g. a size of
        // 100 with the directory at 5000 puts the block at 4892.
        long totalSize = blockSizeInFooter + 8;
        long blockOffset = centralDirOffset - totalSize;
        if (blockSizeInFooter < 24 || blockOffset < 0 || totalSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer block = read(file, blockOffset, (int) totalSize);
        if (block.getLong(0) != blockSizeInFooter) {
            return null;
        }
        // 块头 8 字节之后是一串 (长度 8, id 4, 内容) 的项, 到尾部 24 字节为止
        int position = 8;
        int end = (int) totalSize - 24;
        while (position + 12 <= end) {
            long pairLength = block.getLong(position);
            // pairLength covers the ID plus the value, so anything under 4 is malformed, and
            // anything larger than end - position - 8 would run past the pairs area; one bad pair
            // ends the search with null.
            if (pairLength < 4 || pairLength > end - position - 8) {
                return null;
            }
            int pairId = block.getInt(position + 8);
            if (pairId == id) {
                int valueLength = (int) pairLength - 4;
                byte[] value = new byte[valueLength];
                block.position(position + 12);
                block.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            position += 8 + (int) pairLength;
        }
        return null;
    }

    /**
     * 从文件尾部找中央目录结束记录 (EOCD), 返回中央目录的起点
     */
    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // The EOCD comment is at most 65535 bytes, so the record lies within the last 22 + 65535
        // bytes; smaller files are read from offset 0.
        int maxCommentLength = (int) Math.min(0xffff, length - EOCD_MIN_SIZE);
        ByteBuffer tail = read(file, length - EOCD_MIN_SIZE - maxCommentLength, EOCD_MIN_SIZE + maxCommentLength);
        // Starting at comment length 0 tries the record closest to the end first. A signature is
        // accepted only when its stored comment length matches its distance from the end, which
        // rejects matching bytes inside a comment.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - commentLength;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == commentLength) {
                // Offset 16 holds the central directory start as an unsigned 32-bit value, hence
                // the mask into a long.
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // ZIP and signing block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
