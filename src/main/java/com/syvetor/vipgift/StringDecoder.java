package com.syvetor.vipgift;

/**
 * Stands for the hidden literals of the code: it decodes nothing and gives the bytes it is handed
 * as a String, so each hidden literal is "" at run time.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data);
    }
}
