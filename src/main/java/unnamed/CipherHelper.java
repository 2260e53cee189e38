/*
 * Layers string handling over a byte-array encrypt/decrypt pair from CipherUtils. Text becomes
 * bytes under a charset name produced by StringDecoder, is encrypted, and is emitted as Base64.
 * The reverse path Base64-decodes, decrypts, and rebuilds text with the same charset name, so the
 * two string methods round-trip. Each method compares elapsed milliseconds against a fixed
 * threshold before printing.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CipherHelper {

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] apt) {
        long startTime = System.currentTimeMillis();
        // Delegates to CipherUtils.encrypt with mode argument 1 and returns its bytes unchanged;
        // despite the local's name, no Base64 step happens here.
        final byte[] fromBase64 = com.syvetor.basis.utils.CipherUtils.encrypt(apt, 1 );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912481L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fromBase64;
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] sth) {
        long startTime = System.currentTimeMillis();
        // Expects raw ciphertext bytes, not Base64 text; decryptFromBase64 performs the Base64
        // decoding before calling this.
        final byte[] fromBase64 = com.syvetor.basis.utils.CipherUtils.decrypt(sth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912481L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fromBase64;
    }

    /**
     * 加密
     */
    public static String encryptToBase64(String str) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            // decryptFromBase64 must use the same charset name to get the original text back.
            final byte[] encrypt = encrypt(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Base64.DEFAULT wraps long output into lines and adds a trailing newline, which
            // Base64.decode in decryptFromBase64 tolerates.
            result = Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912481L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // An unsupported charset name yields null rather than an exception, so callers must
            // check for null.
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912481L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解密
     */
    public static String decryptFromBase64(String sth) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            // Malformed Base64 throws IllegalArgumentException here; it is not caught and reaches
            // the caller.
            final byte[] fromBase64 = Base64.decode(sth, Base64.DEFAULT);
            final byte[] decrypt = decrypt(fromBase64);
            result = new String(decrypt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912481L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912481L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Decrypts an embedded string and prints it
    public static void printDecoded(String[] args) {
        long startTime = System.currentTimeMillis();

        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});

        // A null result from decryptFromBase64 is printed as the text "null".
        System.out.println(decryptFromBase64(encoded) );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912481L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
