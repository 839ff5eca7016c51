/*
 * Pairs a user with their age in whole years, comparing ages by year count and user UUID.
 */
package com.zalronor.android.zalronor_user;

import com.zalronor.android.tools.Tools;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class Age {

    public final Integer years;
    public final UserData user;

    public Age(int years, UserData user) {
        this.years = years;
        this.user = user;
    }

    public static Age of(UserData user) {
        // Counts only completed years up to today in the default time zone; the value is fixed at
        // creation and does not change after the next birthday.
        return new Age(Years.yearsBetween(user.getBirthday(), new LocalDate(DateTimeZone.getDefault())).getYears(), user);
    }

    @Override
    public int hashCode() {
        return years.hashCode() ^ user.getUuid().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Age)
                && years.equals(((Age)obj).years)
                && Tools.areEqual(user.getUuid(), (((Age) obj).user.getUuid()));
    }
}
