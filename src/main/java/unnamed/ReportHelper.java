/*
 * Static pass-through: convert hands its argument to SignUtils.format and returns that result
 * unchanged, keeping no state of its own.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ReportHelper {
    public static String convert(String recode) {
        long start = System.currentTimeMillis();
        String result = com.telmeno.core.base.utils.SignUtils.format(recode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
