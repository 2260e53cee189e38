package com.syvetor.basis.utils;

import com.syvetor.basis.utils.date.DateUtils;

public class TimeUtils {

    /**
     * Whether both times fall on the same calendar day.
     */
    public static boolean isSameDay(long first, long second) {
        return DateUtils.startOfDay(first) == DateUtils.startOfDay(second);
    }
}
