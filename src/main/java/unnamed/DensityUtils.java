package unnamed;

import android.content.res.Resources;

/**
 * dp / px conversion with the screen density, behind {@link DensityConverter}.
 */
public class DensityUtils {

    public static int dpToPx(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
