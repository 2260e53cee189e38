/*
 * decryptByPrivate turns Base64 ciphertext into UTF-8 text. It returns null when the key or the
 * input cannot be decoded, or when any block fails to decrypt.
 */
package com.telmeno.core.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA私钥解密: 密文为Base64, 私钥为Base64的PKCS#8, 按密钥长度分段解密
 */
public final class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSAUtils() {
    }

    public static String decryptByPrivate(String data, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // Rounds the modulus bit length up to whole bytes. A 2048-bit key gives (2048 + 7) / 8
            // = 256, the size of each ciphertext block.
            int blockSize = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                // The final slice takes only the bytes that remain. A 600-byte input with a
                // 256-byte block size is read at offsets 0, 256 and 512.
                int length = Math.min(blockSize, encrypted.length - offset);
                // doFinal runs once per block and resets the cipher each time, so every block is
                // decrypted on its own and the results are concatenated.
                byte[] block = cipher.doFinal(encrypted, offset, length);
                out.write(block, 0, block.length);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
