package unnamed;

import com.syvetor.basis.utils.date.DateUtils;

import java.util.Date;

/**
 * Where the calendar day that holds a date begins and ends, in milliseconds.
 */
public class DayBoundaries {

    public static long dayStart(Date date) {
        return DateUtils.startOfDay(date.getTime());
    }

    public static long nextDayStart(Date date) {
        return DateUtils.startOfDay(DateUtils.addDays(date, 1).getTime());
    }
}
