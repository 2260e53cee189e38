/*
 * Resolves the Activity behind a Context through ActivityUtils and times the lookup, printing the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;

public final class ActivityHelper {

    public static Activity getActivity(Context context) {
        long startTime = System.currentTimeMillis();
        Activity result = ActivityUtils.getActivityByContext(context);
        long costTime = System.currentTimeMillis() - startTime;
        // A lookup taking 3 ms gives costTime 3, far below 1666765913590, so nothing prints and
        // only the result is returned.
        if (costTime > 1666765913590L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
