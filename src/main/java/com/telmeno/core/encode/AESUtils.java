/*
 * Offers a single encrypt call that turns a UTF-8 string into Base64 ciphertext. The key is
 * derived anew from the system property through key() on every call.
 */
package com.telmeno.core.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上报内容的AES加密(AES/CBC/PKCS5Padding, 结果为Base64)
 * 密钥取自系统属性 {@link #KEY_PROPERTY} 的MD5(16字节), 向量为密钥的前16字节
 */
public final class AESUtils {

    public static final String KEY_PROPERTY = "telmeno.aes.key";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AESUtils() {
    }

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] key = key();
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line, with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Failures surface as an unchecked IllegalStateException, so callers need no checked
            // handling but still stop on error.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] key() throws GeneralSecurityException {
        String setting = System.getProperty(KEY_PROPERTY, "");
        // The digest length is fixed whatever the property's length, so any property value yields
        // a key of valid AES length.
        return MessageDigest.getInstance("MD5").digest(setting.getBytes(StandardCharsets.UTF_8));
    }
}
