/*
 * Thin static wrapper that converts between dp and px by calling DensityUtils. It times each call
 * the same way as the other helpers and returns the DensityUtils result unchanged.
 */
package unnamed;

/**
 * 功能描述:dp px 转换
 */
public class DensityConverter {

    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Takes a float but returns the int that DensityUtils gives, so any rounding happens
        // there.
        int result = DensityUtils.dpToPx(dpValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // The reverse conversion also comes back as an int from DensityUtils.
        int result = DensityUtils.pxToDp(pxValue);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

}
