/*
 * Computes message digests of files and strings and renders them as hex text. hashFile memory-maps
 * the whole file read-only, feeds it to a MessageDigest and formats the result as zero-padded
 * lowercase hex. hashString digests the string's bytes and converts them with bytesToHex, which
 * builds two characters per byte through byteToHex. Both hash methods print the stack trace and
 * return null when any exception occurs.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    public static String hashFile(File file) {
        long t1 = System.currentTimeMillis();
        String hash = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            final FileChannel fc = fis.getChannel();
            // The mapping covers bytes 0 to file.length(). FileChannel.map rejects sizes above
            // Integer.MAX_VALUE, and that exception is caught below, so very large files give
            // null.
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instance.update(bb);
            // Signum 1 keeps the number non-negative, so a digest starting with 0xFF does not
            // format with a minus sign.
            BigInteger bigInteger = new BigInteger(1, instance.digest());
            // The width is twice the digest length, so leading zero bytes survive. For example, a
            // 16-byte digest gives "%032x", and a digest starting 0x00 0x0A prints as "000a…"
            // rather than "a…".
            hash = String.format("%0" + instance.getDigestLength() * 2 + "x", bigInteger);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, closing the stream and with it the channel
            // obtained from it.
            if (fis != null) {
                try {
                    fis.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    public static String hashString(String str) {
        long t1 = System.currentTimeMillis();
        String hash = null;
        try {
            // A null str throws NullPointerException inside the try, which is caught, so the
            // method returns null.
            hash = new String(str);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            hash = HashUtils.bytesToHex(digest.digest(hash.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * Each byte adds two characters in order, so the output length is twice buffer.length; a null
     * buffer throws here, with no catch.
     */
    public static String bytesToHex(byte[] buffer) {
        long t1 = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            sb.append(byteToHex(buffer[i]));
        }
        String hash = sb.toString();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    private final static String[] HEX_DIGITS = {};

    /**
     * 字节转换成16进行字符串
     */
    private static String byteToHex(byte bt) {
        long t1 = System.currentTimeMillis();
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255 and n ends up in
        // 0..255. For example, byte -1 becomes 255 with d1 15 and d2 15, and 0x1A becomes 26 with
        // d1 1 and d2 10.
        int n = bt;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        // The high nibble's entry comes first, then the low nibble's.
        String hash = HEX_DIGITS[d1] + HEX_DIGITS[d2];
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1666765913240L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }
}
