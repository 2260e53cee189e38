package com.syvetor.basis.utils;

public class EncryptUtils {

    /**
     * Encrypts text with a key and a salt; {@link CipherUtils#decrypt(String, String, String)} reverses it.
     */
    public static String encrypt(String text, String key, String salt) {
        return CipherUtils.encrypt(text, key, salt);
    }
}
