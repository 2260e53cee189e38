/*
 * Decodes bytes as UTF-8 and passes null through; invalid sequences become replacement characters.
 */
package com.telmeno.core.base.utils;

import java.nio.charset.StandardCharsets;

/**
 * 响应体字节按UTF-8解码为文本
 */
public final class ResponseDecoder {

    private ResponseDecoder() {
    }

    public static String decode(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
