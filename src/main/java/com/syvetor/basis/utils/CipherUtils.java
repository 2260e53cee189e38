package com.syvetor.basis.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding, 128-bit key) encoding of request and response data.
 * <ul>
 * <li>{@link #encrypt(byte[], int)} / {@link #decrypt(byte[])}: the key is picked by a key version,
 * output is {@code [version byte][16-byte iv][cipher text]}; the key of version v is the first 16 bytes
 * of SHA-256("CipherUtils:" + v).</li>
 * <li>{@link #decrypt(String, String, String)} and {@code EncryptUtils.encrypt(data, key, salt)}: the key is
 * the first 16 bytes of SHA-256(key + ":" + salt), text is Base64 (NO_WRAP) of {@code [16-byte iv][cipher text]}.</li>
 * </ul>
 */
public class CipherUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    public static byte[] encrypt(byte[] data, int version) {
        try {
            byte[] body = crypt(Cipher.ENCRYPT_MODE, versionKey(version), data);
            byte[] out = new byte[body.length + 1];
            out[0] = (byte) version;
            System.arraycopy(body, 0, out, 1, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decrypt(byte[] data) {
        try {
            return crypt(Cipher.DECRYPT_MODE, versionKey(data[0]), Arrays.copyOfRange(data, 1, data.length));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes text that {@code EncryptUtils.encrypt(text, key, salt)} made.
     *
     * @return the text, or null if it cannot be decoded with this key and salt
     */
    public static String decrypt(String salt, String key, String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            byte[] plain = crypt(Cipher.DECRYPT_MODE, saltedKey(key, salt), Base64.decode(content, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    static String encrypt(String text, String key, String salt) {
        try {
            byte[] out = crypt(Cipher.ENCRYPT_MODE, saltedKey(key, salt), text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts to {@code [iv][cipher text]} with a fresh iv, or decrypts such bytes.
     */
    private static byte[] crypt(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            cipher.init(mode, keySpec, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = new byte[IV_LENGTH + body.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return out;
        }
        if (data.length < IV_LENGTH) {
            throw new GeneralSecurityException("data too short");
        }
        cipher.init(mode, keySpec, new IvParameterSpec(data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    private static byte[] versionKey(int version) throws GeneralSecurityException {
        return sha256Prefix("CipherUtils:" + version);
    }

    private static byte[] saltedKey(String key, String salt) throws GeneralSecurityException {
        return sha256Prefix((key == null ? "" : key) + ":" + (salt == null ? "" : salt));
    }

    private static byte[] sha256Prefix(String text) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return Arrays.copyOf(digest, 16);
    }
}
