/*
 * Builds and checks codes made of a millisecond timestamp followed by a three-digit hex index.
 * buildCode splits its input into a target weight and a one-based block number, then scans the 41
 * indexes of that block for the first one whose last hex digit has that weight. composeCheck works
 * the other way on a finished code: it joins the weight of the code's last character with the
 * block number recovered from its last three characters. charWeight and hexDigitValue turn single
 * characters into the small numbers that both directions rely on.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

public class CodeUtils {

    /**
     * Returns an empty string if the input does not split into two integers or if no index in the
     * block matches. The exception path returns that same empty value.
     */
    public static String buildCode(String input) {
        String code = "";
        try {
            String[] items = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int firstVar = Integer.parseInt(items[0]);
            int secondVar = Integer.parseInt(items[1]);

            int blockSize = 41;

            // Block n covers indexes (n-1)*41 through (n-1)*41+40, so block 2 is 41 to 82-1. For
            // example, with weight 3 and block 1: i=0 gives '0' (weight 1), i=1 gives weight 2,
            // and i=2 gives '2' (weight 3), so the code ends in "002".
            for (int i = ((secondVar - 1) * blockSize); i <= ((secondVar - 1) * blockSize) + blockSize - 1; i++) {
                String temp = Integer.toHexString(i);
                char lastChar = temp.charAt(temp.length() - 1);
                int weight = charWeight(lastChar);
                if (weight == firstVar) {
                    // %03x pads to at least three hex digits, so the last three characters hold
                    // the index while it stays below 0x1000.
                    code = System.currentTimeMillis() + String.format("%03x", i);
                    break;
                }
            }
        } catch (Exception e) {
            return code;
        }
        return code;
    }

    /**
     * Inverts buildCode. For a code ending "002", the weight is charWeight('2') = 3 and
     * tailChecksum gives 2/41+1 = 1. The result is 3, then the separator from the same decode
     * call, then 1, matching the input buildCode was given.
     */
    public static String composeCheck(String code) {
        int weight = (lastCharWeight(code));
        return weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + (tailChecksum(code));
    }

    public static int lastCharWeight(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 1) {
            // 777 marks a null or empty code. It lies outside the 1 to 8 range that charWeight
            // produces.
            return 777;
        }
        return charWeight(code.charAt(code.length() - 1));
    }

    // Letters from 'a' on map to value - 87 (so 'a' is 10), other chars keep their code; weight is value % 8 + 1
    public static int charWeight(char c) {
        int decimalAscii = c;

        // Digits '0' to '9' keep codes 48 to 57, giving weights 1 to 8 and then 1 to 2. Letters
        // 'a' to 'f' give weights 3 to 8. So any 16 consecutive hex values cover all eight
        // weights, and the 41-wide scan in buildCode finds a match for weights 1 to 8.
        if (c >= 0x61) {//a-z
            decimalAscii = c - 0x61 + 0xa;
        }

        int weight = 1;
        try {
            weight = (decimalAscii) % 8 + 1;
        } catch (Exception e) {
        }
        return weight;
    }

    /**
     * Reads the last three characters as a hex number and divides by the block size 41 to get the
     * one-based block. For example, tail "052" is 82, and 82/41 = 2, so it returns 3. Null,
     * too-short input, or any exception yields 1.
     */
    public static int tailChecksum(String timeCode) {
        try {
            if (TextUtils.isEmpty(timeCode) || timeCode.length() < 3) {
                return 1;
            }

            char c = timeCode.charAt(timeCode.length() - 3);
            char c1 = timeCode.charAt(timeCode.length() - 2);
            char c2 = timeCode.charAt(timeCode.length() - 1);

            int charToHex16 = (hexDigitValue(c) * 0x100 + hexDigitValue(c1) * 0x10 + hexDigitValue(c2)) / 41;

            return charToHex16 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Maps 'a' to 'f' to 10 to 15. Digits become their char code % 16, so '0' (48) gives 0.
     * Uppercase letters fall below 0x61 and are not mapped to 10 to 15.
     */
    public static int hexDigitValue(char c) {
        int value = c;

        if (c >= 0x61) {
            value = c - 0x61 + 0xa;
        }
        int digit = 1;
        try {
            digit = value % 0x10;
        } catch (Exception e) {
        }
        return digit;
    }
}
