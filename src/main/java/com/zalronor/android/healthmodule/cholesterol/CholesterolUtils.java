/*
 * Works out when to remind the user to re-measure cholesterol, and holds reference ranges for LDL,
 * HDL, total cholesterol and triglycerides chosen by gender and age. sendAlarmOrAlert asks
 * CardioRiskAssessor for a reminder. A future date is scheduled through the injected
 * ReminderScheduler; a missing reminder cancels; a past one cancels and then shows a dialog.
 * groupByDay folds raw biology measures into one CholesterolData per local day, keeping the first
 * value of each code. The limit objects are shared static instances, and only isBelowLimit and
 * isAboveLowerLimit convert and round to two decimals before comparing.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.zalronor.android.R;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class CholesterolUtils {
    private ReminderScheduler reminderScheduler;

    @Inject
    public CholesterolUtils(ReminderScheduler reminderScheduler) {
        this.reminderScheduler = reminderScheduler;
    }

    /**
     * True when no LDL measure exists, or when the one found is dated three years ago or earlier.
     * Because the test is isAfter(...) == false, a measure exactly three years old counts as too
     * old.
     */
    public static boolean lastLdlIsAbsentOrOlderThan3Years(List<CholesterolData> list) {
        CholesterolData cholesterolMeasureWithLDL = getLastMeasureWithLdl(list);
        return cholesterolMeasureWithLDL == null || cholesterolMeasureWithLDL.getDate().isAfter(DateTime.now().minusYears(3)) == false;
    }

    /**
     * Returns the first element, in list order, whose LDL is non-null, so it is the latest one
     * only if the caller passes the list newest first. A null list, an empty list or a list with
     * no LDL at all gives null.
     */
    public static CholesterolData getLastMeasureWithLdl(List<CholesterolData> list) {
        if (list != null && list.isEmpty() == false) {
            for (CholesterolData cholesterolData : list) {
                if (cholesterolData.getLdl() != null) {
                    return cholesterolData;
                }
            }
        }

        return null;
    }

    /**
     * Any gender other than MALE, including null, gets the FEMALE limit, because equals is called
     * on the constant.
     */
    public static LdlLimits getLdlLimitsForUser(UserData userData) {
        if (UserGender.MALE.equals(userData.getGender())) {
            return LdlLimits.MALE;
        } else {
            return LdlLimits.FEMALE;
        }
    }

    /**
     * Age bands are under 20, 20 to 49, 50 to 59, and 60 or more; for example, age 49 picks a
     * BETWEEN_20_49 entry and age 50 picks a BETWEEN_50_59 entry. Here getGender() is
     * dereferenced, so it must be non-null.
     */
    public static CholesterolLimits getHdlLimitsForUser(UserData userData) {
        if (userData.getAge() < 20) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return HdlLimits.MALE_UNDER_20;
            } else {
                return HdlLimits.FEMALE_UNDER_20;
            }

        } else if (userData.getAge() <= 49) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return HdlLimits.MALE_BETWEEN_20_49;
            } else {
                return HdlLimits.FEMALE_BETWEEN_20_49;
            }

        } else if (userData.getAge() <= 59) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return HdlLimits.MALE_BETWEEN_50_59;
            } else {
                return HdlLimits.FEMALE_BETWEEN_50_59;
            }
        } else {
            if (userData.getGender().equals(UserGender.MALE)) {
                return HdlLimits.MALE_OVER_60;
            } else {
                return HdlLimits.FEMALE_OVER_60;
            }
        }
    }

    /**
     * Age bands are under 15, 15 to 19, 20 to 44, 45 to 59, and 60 or more; for example, age 19
     * picks a BETWEEN_15_19 entry and age 20 picks a BETWEEN_20_44 entry. getGender() must be
     * non-null here.
     */
    public static CholesterolLimits getCholTotalLimitsForUser(UserData userData) {
        if (userData.getAge() < 15) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return CholTotalLimits.MALE_UNDER_15;
            } else {
                return CholTotalLimits.FEMALE_UNDER_15;
            }

        } else if (userData.getAge() <= 19) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return CholTotalLimits.MALE_BETWEEN_15_19;
            } else {
                return CholTotalLimits.FEMALE_BETWEEN_15_19;
            }

        } else if (userData.getAge() <= 44) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return CholTotalLimits.MALE_BETWEEN_20_44;
            } else {
                return CholTotalLimits.FEMALE_BETWEEN_20_44;
            }

        } else if (userData.getAge() <= 59) {
            if (userData.getGender().equals(UserGender.MALE)) {
                return CholTotalLimits.MALE_BETWEEN_45_59;
            } else {
                return CholTotalLimits.FEMALE_BETWEEN_45_59;
            }
        } else {
            if (userData.getGender().equals(UserGender.MALE)) {
                return CholTotalLimits.MALE_OVER_60;
            } else {
                return CholTotalLimits.FEMALE_OVER_60;
            }
        }
    }

    /**
     * As with LDL, any gender that is not MALE, including null, gets the FEMALE range.
     */
    public static CholesterolLimits getTriglycerideLimitsForUser(UserData userData) {
        if (UserGender.MALE.equals(userData.getGender())) {
            return TriglycerideLimits.MALE;
        } else {
            return TriglycerideLimits.FEMALE;
        }
    }

    private void scheduleCholesterolReminder(DateTime triggerDate, DateTime ldlMeasureDate) {
        String reminderDateStr = triggerDate.withZone(DateTimeZone.getDefault()).toString();
        String ldlMeasureDateStr = String.valueOf(ldlMeasureDate.withZone(DateTimeZone.getDefault()));
        Qlog.d(CholesterolUtils.class, "scheduleCholesterolReminder reminderDate=" + reminderDateStr + " ldlMeasureDate=" + ldlMeasureDateStr);

        Bundle bundle = new Bundle();
        // The LDL measure instant travels as epoch millis under "DATE_MILLIS", so whatever handles
        // the reminder can rebuild that date.
        bundle.putLong("DATE_MILLIS", ldlMeasureDate.getMillis());

        reminderScheduler.scheduleReminder(CholesterolAlarmReceiver.class, null, bundle, triggerDate, true);
    }

    private void cancelCholesterolReminder() {
        // Cancellation is expressed as a scheduleReminder call for the same receiver class with no
        // bundle and no trigger date.
        reminderScheduler.scheduleReminder(CholesterolAlarmReceiver.class, null, null, null, true);
    }

    public void sendAlarmOrAlert(FragmentActivity activity, UserData userData, DbBiologyTable biologyTable, DbBloodPressureTable dbBloodPressureTable) {
        final CholesterolReminder cholesterolReminder = CardioRiskAssessor.getCholesterolReminderDate(userData, biologyTable, dbBloodPressureTable);
        // isAfter compares instants, so using UTC here does not change the outcome against a
        // reminder date in another zone.
        final DateTime nowUTC = DateTime.now(DateTimeZone.UTC);

        if (cholesterolReminder == null) {
            cancelCholesterolReminder();
        } else if (cholesterolReminder.getReminderDate().isAfter(nowUTC)) {
            DateTime targetDate = cholesterolReminder.getReminderDate();
            // In dev mode the trigger is 80 seconds from now instead of the computed date, but the
            // bundle still carries the real LDL measure date.
            scheduleCholesterolReminder(Tools.isInDevMode() ? DateTime.now(DateTimeZone.UTC).plusSeconds(80) : targetDate, cholesterolReminder.getLdlMeasure().getDate());
        } else {
            cancelCholesterolReminder();
            // With a null activity the reminder is still cancelled; only the dialog is skipped.
            if (activity != null) {
                showCholesterolNotificationAlert(activity, cholesterolReminder.getLdlMeasure().getDate().getMillis());
            }
        }
    }

    public static void showCholesterolNotificationAlert(FragmentActivity activity, long measureDate) {
        AlertFragment alertFragment = new AlertFragment().withTitle(R.string.cholesterol_notification_alert_title);
        // The measure millis are rendered in the device zone with the app's medium date format
        // string and inserted into the description resource.
        alertFragment.withMessage(activity.getString(R.string.cholesterol_notification_alert_desc, new DateTime(measureDate, DateTimeZone.getDefault()).toString(activity.getString(R.string.zalronor_medium_date_format)))).withPositive(android.R.string.ok);
        alertFragment.show(activity, "DEFAULT_ALERT");
    }

    private static CholesterolData createCholesterolDataFromMap(Map<String, BiologyData> map) {
        // A code absent from the map passes null for that constructor argument.
        return new CholesterolData(map.get("P3-73414"), map.get("P3-73052"), map.get("P3-72410"), map.get("P3-74170"));
    }

    /**
     * Same-day measures must sit next to each other in the input, so it should be sorted by date;
     * a day that reappears later starts a new entry. A null numberOfDays means no cap. The cap is
     * checked only when a new day begins, and 0 still returns one day. For example, measures on
     * D1, D1 and D2 with numberOfDays 1 yield just D1, with the second D1 value of an already-seen
     * code ignored. An empty input gives an empty list.
     */
    public static List<CholesterolData> groupByDay(List<BiologyData> biologyDatas, Integer numberOfDays) {
        List<CholesterolData> list = Lists.newArrayList();
        Map<String, BiologyData> biologyMap = Maps.newHashMap();
        LocalDate currentLocalDate = null;

        for (BiologyData biologyData : biologyDatas) {
            // Day boundaries follow the device's default time zone, not UTC.
            LocalDate localDate = biologyData.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();

            // New day
            if (currentLocalDate == null || currentLocalDate.isEqual(localDate) == false) {
                // Store previous measures
                if (currentLocalDate != null) {
                    list.add(createCholesterolDataFromMap(biologyMap));
                    // The map is reused across days, so clearing it stops a previous day's codes
                    // from leaking in and blocking the first-of-code rule.
                    biologyMap.clear();

                    if (numberOfDays != null && list.size() >= numberOfDays) {
                        return list;
                    }
                }

                // The stored value is the result of copyWithDateOnStartOfDay, not the input
                // object.
                biologyMap.put(biologyData.getSnomedCode(), biologyData.copyWithDateOnStartOfDay());
                currentLocalDate = localDate;

                // Same day
            } else {
                // Take only first measure of each code
                if (biologyMap.containsKey(biologyData.getSnomedCode()) == false) {
                    biologyMap.put(biologyData.getSnomedCode(), biologyData.copyWithDateOnStartOfDay());
                }
            }
        }

        // store last if there is one
        if (currentLocalDate != null) {
            // The final day is added without a cap check, but every earlier add returned once the
            // cap was reached, so the size can still not exceed numberOfDays.
            list.add(createCholesterolDataFromMap(biologyMap));
            biologyMap.clear();
        }

        return list;
    }

    /**
     * A single LDL threshold with shared MALE and FEMALE instances; fromLimit builds one for any
     * other value.
     */
    public static class LdlLimits {
        public static final LdlLimits MALE = new LdlLimits(CholesterolReferences.LDL_MAN_LIMIT);
        public static final LdlLimits FEMALE = new LdlLimits(CholesterolReferences.LDL_WOMAN_LIMIT);
        private double limit;

        private LdlLimits(double limit) {
            this.limit = limit;
        }

        public static LdlLimits fromLimit(double limit) {
            return new LdlLimits(limit);
        }

        public double getLimit() {
            return limit;
        }

        public double getConvertedLimit() {
            // Converts with the conversion factor and rounds to hundredths; a product of 1.2349
            // becomes 123.49, rounds to 123 and returns 1.23.
            return Math.round(limit * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS * 100.0) / 100.0;
        }

        /**
         * Both values are converted and rounded to hundredths before a strict less-than, so values
         * that round equal are not below. For example, converted 1.294 against a limit of 1.2951
         * gives 129 < 130, true, but 1.296 gives 130 < 130, false.
         */
        public boolean isBelowLimit(double ldlMeasureInUnitFromUser) {
            double limitOverhead = limit * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS * 100.0;
            double measureOverhead = ldlMeasureInUnitFromUser * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS * 100.0;

            // Compare converted values rounded to two decimals.
            return Math.round(measureOverhead) < Math.round(limitOverhead);
        }
    }

    /**
     * A lower and upper bound. Every check except isAboveLowerLimit compares raw values:
     * isAboveOrEqualUpperLimit includes the bound, and the other checks exclude it.
     */
    public static class CholesterolLimits {
        private double lowerLimit;
        private double upperLimit;

        private CholesterolLimits(double lowerLimit, double upperLimit) {
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
        }

        public double getUpperLimit() {
            return upperLimit;
        }

        public double getLowerLimit() {
            return lowerLimit;
        }

        public boolean isAboveUpperLimit(double measure) {
            return measure > upperLimit;
        }

        public boolean isAboveOrEqualUpperLimit(double measure) {
            return measure >= upperLimit;
        }

        public boolean isBelowLowerLimit(double measure) {
            return measure < lowerLimit;
        }

        public boolean isAboveLowerLimit(double measure) {
            // Both sides are converted and rounded to hundredths first, so a measure that is
            // larger but rounds to the same value as the limit is not above it.
            double limitInMMOLParDL = Math.round(lowerLimit * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS * 100.0) / 100.0;
            double measureInMMOLParDL = Math.round(measure * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS * 100.0) / 100.0;

            return (measureInMMOLParDL > limitInMMOLParDL);
        }

        public boolean isBetweenLimits(double measure) {
            // A measure equal to either bound returns false.
            return measure > lowerLimit && measure < upperLimit;
        }
    }

    /**
     * The constants are built with the base constructor, so they are plain CholesterolLimits
     * instances grouped under this name.
     */
    public static class TriglycerideLimits extends CholesterolLimits {
        public static final CholesterolLimits MALE = new CholesterolLimits(CholesterolReferences.TRIGLY_MAN_LOW_LIMIT, CholesterolReferences.TRIGLY_MAN_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE = new CholesterolLimits(CholesterolReferences.TRIGLY_WOMAN_LOW_LIMIT, CholesterolReferences.TRIGLY_WOMAN_HIGH_LIMIT);

        private TriglycerideLimits(double lowerLimit, double upperLimit) {
            super(lowerLimit, upperLimit);
        }
    }

    public static class HdlLimits extends CholesterolLimits {
        public static final CholesterolLimits MALE_UNDER_20 = new CholesterolLimits(CholesterolReferences.HDL_MAN_UNDER_19_LOW_LIMIT, CholesterolReferences.HDL_MAN_UNDER_19_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_UNDER_20 = new CholesterolLimits(CholesterolReferences.HDL_WOMAN_UNDER_19_LOW_LIMIT, CholesterolReferences.HDL_WOMAN_UNDER_19_HIGH_LIMIT);

        public static final CholesterolLimits MALE_BETWEEN_20_49 = new CholesterolLimits(CholesterolReferences.HDL_MAN_BETWEEN_19_49_LOW_LIMIT, CholesterolReferences.HDL_MAN_BETWEEN_19_49_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_BETWEEN_20_49 = new CholesterolLimits(CholesterolReferences.HDL_WOMAN_BETWEEN_19_49_LOW_LIMIT, CholesterolReferences.HDL_WOMAN_BETWEEN_19_49_HIGH_LIMIT);

        public static final CholesterolLimits MALE_BETWEEN_50_59 = new CholesterolLimits(CholesterolReferences.HDL_MAN_BETWEEN_50_59_LOW_LIMIT, CholesterolReferences.HDL_MAN_BETWEEN_50_59_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_BETWEEN_50_59 = new CholesterolLimits(CholesterolReferences.HDL_WOMAN_BETWEEN_50_59_LOW_LIMIT, CholesterolReferences.HDL_WOMAN_BETWEEN_50_59_HIGH_LIMIT);

        public static final CholesterolLimits MALE_OVER_60 = new CholesterolLimits(CholesterolReferences.HDL_MAN_ABOVE_60_LOW_LIMIT, CholesterolReferences.HDL_MAN_ABOVE_60_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_OVER_60 = new CholesterolLimits(CholesterolReferences.HDL_WOMAN_ABOVE_60_LOW_LIMIT, CholesterolReferences.HDL_WOMAN_ABOVE_60_HIGH_LIMIT);

        private HdlLimits(double lowerLimit, double upperLimit) {
            super(lowerLimit, upperLimit);
        }
    }

    public static class CholTotalLimits extends CholesterolLimits {
        public static final CholesterolLimits MALE_UNDER_15 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_MAN_UNDER_14_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_MAN_UNDER_14_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_UNDER_15 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_WOMAN_UNDER_14_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_WOMAN_UNDER_14_HIGH_LIMIT);

        public static final CholesterolLimits MALE_BETWEEN_15_19 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_MAN_BETWEEN_15_19_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_MAN_BETWEEN_15_19_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_BETWEEN_15_19 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_WOMAN_BETWEEN_15_19_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_WOMAN_BETWEEN_15_19_HIGH_LIMIT);

        public static final CholesterolLimits MALE_BETWEEN_20_44 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_MAN_BETWEEN_20_44_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_MAN_BETWEEN_20_44_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_BETWEEN_20_44 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_WOMAN_BETWEEN_20_44_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_WOMAN_BETWEEN_20_44_HIGH_LIMIT);

        public static final CholesterolLimits MALE_BETWEEN_45_59 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_MAN_BETWEEN_45_59_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_MAN_BETWEEN_45_59_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_BETWEEN_45_59 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_WOMAN_BETWEEN_45_59_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_WOMAN_BETWEEN_45_59_HIGH_LIMIT);

        public static final CholesterolLimits MALE_OVER_60 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_MAN_ABOVE_60_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_MAN_ABOVE_60_HIGH_LIMIT);
        public static final CholesterolLimits FEMALE_OVER_60 = new CholesterolLimits(CholesterolReferences.CHOL_TOTAL_WOMAN_ABOVE_60_LOW_LIMIT, CholesterolReferences.CHOL_TOTAL_WOMAN_ABOVE_60_HIGH_LIMIT);

        private CholTotalLimits(double lowerLimit, double upperLimit) {
            super(lowerLimit, upperLimit);
        }
    }
}
