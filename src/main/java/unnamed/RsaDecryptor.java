/*
 * Decrypts a string with RSAUtils' private-key routine, timing the call and printing only if it
 * takes longer than 1666765913600 ms.
 */
package unnamed;

import com.telmeno.core.encode.RSAUtils;
import com.syvetor.vipgift.StringDecoder;

public final class RsaDecryptor {
    /**
     * Both arguments go straight to RSAUtils.decryptByPrivate; with no try/catch, its result and
     * any exception reach the caller unchanged.
     */
    public static String decrypt(String promotion, String encryptPromotion){
        long startTime = System.currentTimeMillis();
        String result = RSAUtils.decryptByPrivate(promotion, encryptPromotion);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1666765913600L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
