/*
 * Counts days from a past millisecond timestamp to now.
 */
package com.sv.utils;

import java.util.Calendar;

public class TimeUtils {
    /**
     * Today counts, so the same day gives 1. With y true it counts elapsed 24-hour blocks: 36
     * hours ago gives 2. Otherwise both times are first cut to local midnight, so yesterday at
     * 23:59 gives 2 even a minute later.
     */
    public static int daysSince(long date, boolean y) {
        if (y) {
            return ((int) ((System.currentTimeMillis()- date)/(1000*60*60*24)))+1;
        }
        int betweenDate = 0;
        Calendar calendar = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        cal.setTimeInMillis(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        betweenDate = (int) Math.round((calendar.getTimeInMillis() - cal.getTimeInMillis()) / (1000d * 3600 * 24)) + 1;
        return betweenDate;
    }
}
