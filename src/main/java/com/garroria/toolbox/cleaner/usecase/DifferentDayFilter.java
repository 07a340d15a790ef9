/*
 * Kotlin one-argument predicate that compares a fixed timestamp with each given epoch-millisecond
 * Long by calendar day, returning a boxed Boolean.
 */
package com.garroria.toolbox.cleaner.usecase;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

public final class DifferentDayFilter implements Function1 {
    public final long timestampMillis;

    public DifferentDayFilter(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    // True when the given time (null counts as 0) falls on another calendar day than timestampMillis.
    @Override
    public final Object invoke(Object obj) {
        Long time = (Long) obj;
        long otherMillis = time != null ? time.longValue() : 0L;
        // Both calendars use the device's default time zone, so one pair of instants can count as
        // the same day in one zone but not another.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(this.timestampMillis);
        Calendar otherCalendar = Calendar.getInstance(TimeZone.getDefault());
        otherCalendar.setTimeInMillis(otherMillis);
        // DAY_OF_YEAR alone repeats every year, so two times exactly one year apart match there
        // and YEAR must also match before the result is false.
        return Boolean.valueOf(!(calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR)));
    }
}
