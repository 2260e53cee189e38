/*
 * Deflates a byte array into zlib-format bytes in one call, holding a Deflater only for that call
 * and ending it in the finally block whether or not compression succeeds.
 */
package com.syvetor.basis.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class CompressUtils {

    /**
     * Deflates (zlib format) the data at the given compression level (0-9).
     */
    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[4096];
            // Because finish() was called first, deflate keeps draining output until the stream
            // trailer is written, however many 4096-byte rounds that takes.
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }
}
