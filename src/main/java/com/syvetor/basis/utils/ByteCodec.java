package com.syvetor.basis.utils;

import java.nio.charset.StandardCharsets;

/**
 * A reversible byte encoding for text kept on the device: each UTF-8 byte is shifted by {@code shift}
 * (modulo 256) and, when {@code reverse} is set, the byte order is reversed.
 */
public class ByteCodec {

    public static byte[] encode(String value, int shift, boolean reverse) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[reverse ? bytes.length - 1 - i : i] = (byte) (bytes[i] + shift);
        }
        return out;
    }

    public static String decode(byte[] data, int shift, boolean reverse) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[reverse ? data.length - 1 - i : i] - shift);
        }
        return new String(out, StandardCharsets.UTF_8);
    }
}
