/*
 * Stateless number helpers: a digit check, human-readable byte sizes, an array maximum,
 * fixed-pattern double formatting and half-up rounding. The size and rounding methods build a
 * BigDecimal from Double.toString, so rounding works on the short decimal form of the double
 * rather than its exact binary value.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtil {


    /**
     * 判断字符串是不是纯数字
     *
     * @param str 要判断的字符串
     * @return 是纯数字返回true,否则返回false
     */
    public static boolean isNumeric(String str) {
        long startTime=System.currentTimeMillis();
        // Null is not numeric. An empty string skips the loop and returns true.
        if (str == null) {
            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912175l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, including non-ASCII ones, and
            // rejects signs and points, so "-1" and "1.5" give false.
            if (!Character.isDigit(str.charAt(i))) {
                long costTime=System.currentTimeMillis()-startTime;
                if(costTime>1666765912175l){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取格式化文件大小
     *
     * @param size      单位为B的文件大小
     * @param precision 小数点后精确位数
     * @return 文件大小
     */
    public static String formatFileSize(double size, int precision) {
        long startTime=System.currentTimeMillis();
        // The method divides by 1024 per step and stops at the first unit in which the value is at
        // least 1 but below 1024. For example, size 1536 with precision 1 gives sizeKb 1.5 and
        // sizeMb about 0.0015, so it returns "1.5" plus the KB suffix.
        double sizeKb = size / 1024;
        if (sizeKb < 1) {
            // Values below 1024 bytes skip rounding and use the double's own string form, e.g.
            // 512.0, whatever the precision.
            String ret= size + StringDecoder.decode(new byte[]{}, new byte[]{});

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912175l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        double sizeMb = sizeKb / 1024;
        if (sizeMb < 1) {
            // ROUND_HALF_UP rounds ties away from zero; for example, 1.25 at precision 1 becomes
            // "1.3". toPlainString avoids exponent notation.
            String ret= new BigDecimal(Double.toString(sizeKb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912175l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        double sizeGb = sizeMb / 1024;
        if (sizeGb < 1) {
            String ret= new BigDecimal(Double.toString(sizeMb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912175l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        double sizeTb = sizeGb / 1024;
        if (sizeTb < 1) {
            String ret= new BigDecimal(Double.toString(sizeGb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912175l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        // Anything of 1024 TB or more stays in TB, e.g. "2048.0". A NaN or infinite size fails
        // every < 1 check and reaches here, where new BigDecimal("NaN") or ("Infinity") throws
        // NumberFormatException.
        String ret= new BigDecimal(Double.toString(sizeTb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 求数组最大值
     *
     * @param arr 数组
     * @return 数组的最大值
     **/
    public static int maxValue(int[] arr) {
        long startTime=System.currentTimeMillis();
        // Seeding max with arr[0] means an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException. The first element is simply compared with
        // itself.
        int max = arr[0];
        for (int item : arr) {
            if (item > max) {
                max = item;
            }
        }

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * 按固定格式格式化浮点数
     *
     * @param num 浮点小数
     * @return 格式化后的字符串
     */
    public static String formatDoubleFirst(double num) {
        long startTime=System.currentTimeMillis();
        // String.format without a Locale uses the default format locale, so the decimal separator
        // can be a comma on some devices; the same holds for the two methods below.
        String ret=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 按固定格式格式化浮点数
     *
     * @param num 浮点小数
     * @return 格式化后的字符串
     */
    public static String formatDoubleSecond(double num) {
        long startTime=System.currentTimeMillis();
        String ret=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 按固定格式格式化浮点数
     *
     * @param num 浮点小数
     * @return 格式化后的字符串
     */
    public static String formatDoubleThird(double num) {
        long startTime=System.currentTimeMillis();
        String ret=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 格式化小数位
     *
     * @param num 浮点小数
     * @return 只保留一位小数的浮点数，后面的去掉的数字按四舍五入计算
     */
    public static double roundToOneDecimal(double num) {
        long startTime=System.currentTimeMillis();
        // Going through Double.toString matters here. The double 0.15 is slightly below 0.15 in
        // binary, so new BigDecimal(0.15) would round to 0.1, while "0.15" rounds to 0.2. The
        // result is converted back to a double, and NaN or infinity throw NumberFormatException.
        double ret= new BigDecimal(Double.toString(num)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912175l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
