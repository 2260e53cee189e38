/*
 * Builds and reads tokens whose last three hex digits encode an index and whose last character
 * yields a check digit. buildToken searches one block of 41 numbers for a value whose last hex
 * digit maps to the requested base. extractIndex and checkDigit read the index and check digit
 * back from a token, and composeCode joins them with the decoded separator.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.utils.TokenManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class TokenUtils {

    public static final int INVALID_CHECKSUM = -1;

    public static String buildToken(String rawData) {
        String result = "";
        try {

            // 0. 拆分出 base 与 index
            String[] arr = rawData.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int base = Integer.parseInt(arr[0]);
            int index = Integer.parseInt(arr[1]);
            // Block index covers 41 numbers; for example, index 2 starts at 41.
            int withoutCheckSum = (index - 1) * 41;

            // 1. 在 [withoutCheckSum, withoutCheckSum + 40] 区间内查找
            int startIndex = withoutCheckSum;
            // Forty-one consecutive values cover every last hex digit, so any base from 1 to 8
            // matches; other bases never match and the method returns "".
            for (int indexStart = startIndex; indexStart <= (startIndex + 41 - 1); indexStart++) {
                // 2. hexString =toHexString(index)
                String hexString = Integer.toHexString(indexStart);
                // 3. checkSum = charToMod8(hexString.charAt(hexString.length()-1));
                int checkSum = charToMod8(hexString.charAt(hexString.length() - 1));
                // 4. if(checkSum==base){break}
                if (checkSum == base) {
                    // For base 2 and index 2: 41 is hex "29", and '9' maps to 2, so the token is
                    // the current milliseconds followed by "029".
                    String result1 = System.currentTimeMillis() + String.format("%03x", indexStart);
                    //通过校验则走完流程
                    return result1;
                }
            }

        } catch (Exception e) {
        }
        // Reached when no value matches or the parsing throws.
        return result;
    }

    /**
     * @param resultToken token
     * @return 校验位与index拼接的结果
     */
    public static String composeCode(String resultToken) {
        // For a token ending in "029" this gives 2, the separator and then 2.
        return checkDigit(resultToken) + StringDecoder.decode(new byte[]{}, new byte[]{}) + extractIndex(resultToken);
    }

    /** 读取token，并取最后一位转整数 */
    public static int currentCheckDigit() {
        int result = INVALID_CHECKSUM;
        // Returns INVALID_CHECKSUM (-1) when no token is stored.
        String token = TokenManager.getToken(AppContext.getContext());
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            result = charToMod8(token.charAt(token.length() - 1));
        }
        return result;
    }

    /**
     * @param token token
     * @return token末尾字符转整数
     */
    public static int checkDigit(String token) {
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            return charToMod8(token.charAt(token.length() - 1));
        } else {
            // An empty token gives 777, not INVALID_CHECKSUM.
            return 777;
        }
    }

    /** char转整数 */
    public static int charToMod8(char a) {
        // Lowercase letters drop to their hex values ('a' gives 10), and 1 + value % 8 then lies
        // in 1 to 8 for any hex digit; for example, '9' gives 1 + 57 % 8 = 2.
        int mValue = (int) a;
        if (mValue >= 97) {
            mValue -= 87;
        }
        int result = 1;
        try {
            result = 1 + (mValue % 8);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * @param token token
     * @return 取倒数第三位到倒数第一位字符拼凑一个16进制数字，计算token对应的index
     */
    public static int extractIndex(String token) {
        try {
            if (!TextUtils.isEmpty(token) && token.length() >= 3) {
                char t3 = token.charAt(token.length() - 3);
                char t2 = token.charAt(token.length() - 2);
                char t1 = token.charAt(token.length() - 1);
                // For "029": 0*256 + 2*16 + 9 = 41, and 41 / 41 + 1 = 2, which reverses
                // buildToken; a token shorter than three characters gives 1.
                return (charToKex(t3) * 16 * 16 + charToKex(t2) * 16 + charToKex(t1)) / 41 + 1;
            }
        } catch (Exception e) {
        }
        return 1;
    }

    /** char转16进制整数 */
    public static int charToKex(char a) {
        // Digits reduce to 0 to 9 through their code modulo 16 ('9' is 57 % 16 = 9), and lowercase
        // a to f become 10 to 15.
        int mValue = (int) a;
        if (mValue >= 97) {
            mValue -= 87;
        }
        int result = 1;
        try {
            result = mValue % 16;
        } catch (Exception e) {
        }
        return result;
    }
}
