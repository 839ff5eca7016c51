/*
 * Provides static Joda-Time helpers: inclusive range checks, formatting that replaces today or
 * yesterday with localized strings, and start/end pairs for a day, a week, a month, or a trailing
 * 7 or 30 days. formatRelativeDateWithTimezone moves the instant into the device default zone
 * before comparing and formatting, while formatRelativeDateWithoutTimezone stays in the zone the
 * DateTime already carries. Each range pair ends one millisecond before the next period begins, so
 * both bounds can be tested with isBetweenInclusive. No state is kept between calls.
 */
package com.zalronor.android.tools.date;

import android.content.Context;
import android.util.Pair;

import com.zalronor.android.R;
import com.zalronor.android.tools.Tools;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DateUtils {

    public static boolean isBetweenInclusive(LocalDate from, LocalDate to, LocalDate target) {
        // Both ends count, so a target equal to from or to returns true. When from is after to,
        // every target returns false.
        return !target.isBefore(from) && !target.isAfter(to);
    }

    public static boolean isBetweenInclusive(DateTime from, DateTime to, DateTime target) {
        return !target.isBefore(from) && !target.isAfter(to);
    }

    public static String formatRelativeDateWithTimezone(DateTime date, String localeDateFormat, Context context) {
        return formatRelativeDateWithTimezone(date, localeDateFormat, false, context);
    }

    public static String formatRelativeDateWithTimezone(DateTime date, String localeDateFormat, boolean toLowerCase, Context context) {
        LocalDate now = LocalDate.now(DateTimeZone.getDefault());
        String dateString;
        // Calendar days are compared, not instants: 23:30 UTC on Monday is 01:30 Tuesday in UTC+2
        // and so counts as today there.
        if (now.equals(date.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            dateString = context.getString(R.string.date_today);
            if (toLowerCase) {
                dateString = dateString.toLowerCase(Locale.getDefault());
            }
        } else if (now.minusDays(1).equals(date.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            dateString = context.getString(R.string.date_yesterday);
            if (toLowerCase) {
                dateString = dateString.toLowerCase(Locale.getDefault());
            }
        } else {
            dateString = date.withZone(DateTimeZone.getDefault()).toString(localeDateFormat);
        }
        return dateString;
    }

    public static String formatRelativeDateWithoutTimezone(DateTime date, String localeDateFormat, Context context) {
        // Today is taken in the DateTime's own zone so that both sides of the comparison use the
        // same calendar.
        LocalDate now = LocalDate.now(date.getZone());
        LocalDate dateToTest = date.toLocalDate();
        String dateString;
        if (now.equals(dateToTest)) {
            dateString = context.getString(R.string.date_today);
        } else if (now.minusDays(1).equals(dateToTest)) {
            dateString = context.getString(R.string.date_yesterday);
        } else {
            dateString = date.toString(localeDateFormat);
        }
        return dateString;
    }

    public static String formatRelativeStressDateWithoutTimezone(DateTime date, String localeDateFormat, Context context) {
        LocalDate now = LocalDate.now(DateTimeZone.getDefault());
        String dateString;
        if (now.equals(date.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            dateString = context.getString(R.string.stress_module_date_today);
        } else if (now.minusDays(1).equals(date.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            dateString = context.getString(R.string.stress_module_date_yesterday);
        } else {
            // The day test uses the default zone, but this fallback formats the date in its own
            // zone and inserts it into the stress_advice_last_value_the string.
            dateString = context.getString(R.string.stress_advice_last_value_the, date.toString(localeDateFormat));
        }
        return dateString;
    }

    public static String getDateTimeFormattedWithTimeZone(DateTime dateTime, String datePattern) {
        return dateTime.withZone(DateTimeZone.getDefault()).toString(datePattern);
    }

    public static String getDateTimeFormattedWithoutTimeZone(DateTime dateTime, String datePattern) {
        return dateTime.toString(datePattern);
    }

    public static String getMonthName(LocalDate localDate) {
        return localDate.toString(DateFormats.MMMM);
    }

    public static String getMonthName(DateTime dateTime) {
        return dateTime.toString(DateFormats.MMMM);
    }

    public static Pair<DateTime, DateTime> getDayLimitsFor(DateTime date) {
        // withTime keeps the input's zone, so the bounds are 00:00 and 23:59:59.999 in that zone.
        DateTime min = date.withTime(0, 0, 0, 0);
        DateTime max = min.plusDays(1).minusMillis(1);
        return new Pair<>(min, max);
    }

    public static Pair<DateTime, DateTime> getWeekLimitsFor(DateTime date) {
        // Calendar numbers days from Sunday as 1, while Joda numbers from Monday as 1. A Sunday or
        // Monday locale start therefore begins weeks on Monday, and any other start begins them on
        // Saturday.
        int firstDayOfWeek = Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek();
        int startDay = 0;
        switch (firstDayOfWeek) {
            case Calendar.SUNDAY:
            case Calendar.MONDAY:
                startDay = DateTimeConstants.MONDAY;
                break;
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
                startDay = DateTimeConstants.SATURDAY;
                break;
        }

        // This steps back at most six days; with a Monday start, a Thursday input moves back
        // three.
        while (date.getDayOfWeek() != startDay) {
            date = date.minusDays(1);
        }
        DateTime min = date.withTime(0, 0, 0, 0);
        DateTime max = min.plusWeeks(1).minusMillis(1);
        return new Pair<>(min, max);
    }

    public static Pair<DateTime, DateTime> getMonthLimitsFor(DateTime date) {
        // For 15 Feb, the range runs from 1 Feb 00:00 to the last day of February at 23:59:59.999.
        DateTime min = date.withDayOfMonth(1).withTime(0, 0, 0, 0);
        DateTime max = min.plusMonths(1).minusMillis(1);
        return new Pair<>(min, max);
    }

    public static Pair<DateTime, DateTime> get30DaysLimitsBefore(DateTime to) {
        // The end day counts as one of the 30: a to of 30 Jun gives 1 Jun 00:00 through 30 Jun
        // 23:59:59.999.
        DateTime min = to.minusDays(29).withTime(0, 0, 0, 0);
        DateTime max = to.plusDays(1).withTime(0, 0, 0, 0).minusMillis(1);
        return new Pair<>(min, max);
    }

    public static Pair<DateTime, DateTime> get7DaysLimitsBefore(DateTime to) {
        // With the same rule, a to of the 10th covers the 4th through the 10th.
        DateTime min = to.minusDays(6).withTime(0, 0, 0, 0);
        DateTime max = to.plusDays(1).withTime(0, 0, 0, 0).minusMillis(1);
        return new Pair<>(min, max);
    }

    public static boolean areOnSameYear(DateTime dateTime1, DateTime dateTime2) {
        return areOnSameYear(dateTime1, dateTime2, DateTimeZone.getDefault());
    }

    public static boolean areOnSameYear(DateTime dateTime1, DateTime dateTime2, DateTimeZone timeZone) {
        // Both instants are moved into one zone first, so 31 Dec 23:00 UTC and 1 Jan 01:00 UTC
        // fall in the same year in UTC+2.
        dateTime1 = dateTime1.withZone(timeZone);
        dateTime2 = dateTime2.withZone(timeZone);
        return dateTime1.getYear() == dateTime2.getYear();
    }

    public static DateTime toUtc(DateTime dateTime) {
        // The instant is unchanged and only the zone changes; null passes through.
        return dateTime != null ? dateTime.withZone(DateTimeZone.UTC) : null;
    }

    public static DateTime toLocalZone(DateTime dateTime) { // Keeps the time
        return dateTime != null ? dateTime.withZone(DateTimeZone.getDefault()) : null;
    }

    public static DateTime toLocalStartOfDay(DateTime dateTime) { // Sets the time to 00:00
        // Midnight is found in the default zone, then the result is moved back to the input's
        // zone, where it may show a different hour.
        return dateTime != null ? dateTime.withZone(DateTimeZone.getDefault()).withMillisOfDay(0).withZone(dateTime.getZone()) : null;
    }

    public static DateTime toLocalEndOfDay(DateTime dateTime) { // Sets the time to 23:59:59.999
        // The end of day is the next local midnight minus 1 ms.
        return dateTime != null ? dateTime.withZone(DateTimeZone.getDefault()).plusDays(1).withMillisOfDay(0).minusMillis(1).withZone(dateTime.getZone()) : null;
    }

    public static DateTime toLocalNoon(DateTime dateTime) { // Sets the time to 12:00
        return dateTime != null ? dateTime.withZone(DateTimeZone.getDefault()).withTime(12, 0, 0, 0).withZone(dateTime.getZone()) : null;
    }

    public static DateTime max(DateTime dateTime1, DateTime dateTime2) {
        if (dateTime1 == null && dateTime2 == null) {
            return null;
        }
        if (dateTime1 == null) {
            return dateTime2;
        }
        if (dateTime2 == null) {
            return dateTime1;
        }
        // Either null returns the other value. When both are present, DateTimeComparator compares
        // the instants.
        return Tools.max(dateTime1, dateTime2, DateTimeComparator.getInstance());
    }

    public static long getCurrentTimeZoneOffsetInMinutes() {
        // The offset is taken at the current instant, so daylight saving applies; 7200000 ms
        // becomes 120.
        long offsetInMillis = DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
        return TimeUnit.MILLISECONDS.toMinutes(offsetInMillis);
    }
}
