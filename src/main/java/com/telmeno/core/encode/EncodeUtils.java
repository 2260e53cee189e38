/*
 * Groups the string codecs and signing used on request and response content. encode and decode are
 * inverse Base64 steps over UTF-8, and generateSign turns a JSON object into a stable signature
 * through md5.
 */
package com.telmeno.core.encode;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 请求/响应内容的编码与参数签名
 */
public final class EncodeUtils {

    /**
     * Both directions must use these same flags. Decoding with other flags would misread the
     * URL-safe characters '-' and '_'.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private EncodeUtils() {
    }

    /**
     * UTF-8内容编码为URL安全的Base64(无换行, 无填充), 结果也可用作文件名
     */
    public static String encode(String content) {
        if (content == null) {
            return null;
        }
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    /**
     * {@link #encode(String)} 的逆操作
     */
    public static String decode(String content) {
        if (content == null) {
            return null;
        }
        return new String(Base64.decode(content, FLAGS), StandardCharsets.UTF_8);
    }

    /**
     * 参数签名: 按键名排序后以 key=value&... 连接, 取MD5的十六进制小写串
     */
    public static String generateSign(JSONObject params) {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Sorting makes the signature independent of the JSONObject's key order. For {b:2, a:1}
        // the signed text is a=1&b=2.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            // Values are appended in their string form, so the number 1 and the string "1" produce
            // the same signature.
            content.append(key).append('=').append(params.opt(key));
        }
        return md5(content.toString());
    }

    static String md5(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
                // exactly two hex digits. For example, the byte -1 gives ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
