/*
 * Holds shared Joda-Time pattern strings that callers pass to toString, for example
 * DateUtils.getMonthName with MMMM. The UTC pattern quotes the literal T and ends with Z, which
 * prints the zone offset such as +0100. The remaining patterns combine hour, day, month-name and
 * year fields for display.
 */
package com.zalronor.android.tools.date;

public class DateFormats {

    public static final String ZALRONOR_DATE_FORMAT = "yyyy-MM-dd";
    public static final String ZALRONOR_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String ZALRONOR_DATE_TIME_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String ZALRONOR_PLOT_DATE_TIME_FORMAT = "dd MMM YYYY - HH:mm";

    public static final String HH_mm = "HH:mm";
    public static final String dd_MMM = "dd MMM";
    public static final String dd_MMM_YYYY = "dd MMM YYYY";
    public static final String dd_MMM_YY = "dd MMM YY";
    public static final String dd_MMMM_YYYY = "dd MMMM YYYY";
    public static final String MMMM_YYYY = "MMMM YYYY";
    public static final String MMM_YYYY = "MMM YYYY";
    public static final String MMMM = "MMMM";
    public static final String MMM = "MMM";
    public static final String YYYY = "YYYY";
}
