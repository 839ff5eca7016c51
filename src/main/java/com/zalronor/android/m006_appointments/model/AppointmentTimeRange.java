/*
 * Lists the horizons offered when planning a follow-up appointment, each with a length in days and
 * a string resource. strings() gives the resources in declaration order, so index i matches
 * ordinal i. find() maps a day count back to a range and falls back to ASAP.
 */
package com.zalronor.android.m006_appointments.model;

import com.zalronor.android.R;

import org.joda.time.Days;
import org.joda.time.ReadablePeriod;

public enum AppointmentTimeRange {
    ASAP(Days.days(0), R.string.appointment_report_rdv_to_plan_asap),
    OneWeek(Days.days(7), R.string.appointment_report_rdv_to_plan_1_week),
    OneMonth(Days.days(30), R.string.appointment_report_rdv_to_plan_1_month),
    ThreeMonths(Days.days(91), R.string.appointment_report_rdv_to_plan_3_month),
    SixMonths(Days.days(183), R.string.appointment_report_rdv_to_plan_6_month),
    OneYearAndMore(Days.days(365), R.string.appointment_report_rdv_to_plan_1_year_or_more);

    /**
     * Day-count periods; find compares only their days field.
     */
    public final ReadablePeriod period;
    public final int resource;

    AppointmentTimeRange(ReadablePeriod period, int resource) {
        this.period = period;
        this.resource = resource;
    }

    public static int[] strings() {
        int length = values().length;
        int[] r = new int[length];
        for (int i = 0; i < length; i++) {
            r[i] = values()[i].resource;
        }
        return r;
    }

    /**
     * Example: 28 returns OneMonth on the first pass, because the alias checks sit inside the loop
     * after the ASAP test; 7 fails that pass and matches OneWeek on the second; 10 matches nothing
     * and returns ASAP.
     */
    public static AppointmentTimeRange find(Days duration) {
        for (AppointmentTimeRange range : values()) {
            if (range.period.toPeriod().getDays() == duration.getDays()) {
                return range;
            }
            // These alias checks run on the first iteration, so only the 0-day exact match on ASAP
            // is tested before them.
            if(duration.getDays() == 28) {
                return OneMonth;
            }
            if(duration.getDays() == 84) {
                return ThreeMonths;
            }
            if(duration.getDays() == 168) {
                return SixMonths;
            }
            if(duration.getDays() == 336) {
                return OneYearAndMore;
            }
        }
        return ASAP;
    }
}
