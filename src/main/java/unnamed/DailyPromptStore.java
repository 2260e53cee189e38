package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;

public class DailyPromptStore {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveToday() {
        if (AdCoreContext.getApplication() != null) {
            long savedDate = Calendar.getInstance().getTimeInMillis();
            AdCoreContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(KEY_DATE, savedDate)
                    .apply();
        }
    }

    public static boolean isToday() {
        if (AdCoreContext.getApplication() == null) {
            return false;
        }

        long savedDate = AdCoreContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_DATE, 0);

        if (savedDate == 0) {
            return false;
        }

        Calendar savedDay = Calendar.getInstance();
        savedDay.setTimeInMillis(savedDate);

        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) == savedDay.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == savedDay.get(Calendar.DAY_OF_YEAR);
    }
}
