package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Class focussed on assessing Cardiovascular risks through
 * <ul>
 * <li>Computing the Framingham risk score using {@link FraminghamUtils}</li>
 * <li>Determining the appropriate cholesterol recommendation</li>
 * </ul>
 */
public class CardioRiskAssessor {
    /**
     * Weeks added to the LDL measurement date before the reminder fires, so an LDL measured on a
     * Monday yields a reminder eight weeks later on a Monday at noon.
     */
    public static final int REMINDER_NOTIFICATION_DELAY_WEEKS = 8;

    /**
     * Only static helpers are exposed, so instances are never created.
     */
    private CardioRiskAssessor() {
    }

    /**
     * Tells whether a cholesterol measurement needs to be done.
     *
     * @param userData The user's information used for the given algorithm.
     * @return A boolean whether a cholesterol measurement is required. Should be true if {@link #getCholesterolReminderDate} does not return null.
     */
    public static boolean needsCholesterolReminder(UserData userData, DbBiologyTable biologyTable, DbBloodPressureTable bloodPressureTable) {
        // Derives the answer from the full reminder computation, so both methods always agree.
        return getCholesterolReminderDate(userData, biologyTable, bloodPressureTable) != null;
    }

    /**
     * Determines when the user needs to get his cholesterol measured again
     *
     * @param userData The user's information used for the given algorithm.
     * @return The date at which a new cholesterol measurement needs to be done, or null if the given user does not need to perform one.
     */
    public static CholesterolReminder getCholesterolReminderDate(UserData userData, DbBiologyTable biologyTable, DbBloodPressureTable bloodPressureTable) {
        //Create Biology data for Ldl
        BiologyData ldlData = null;
        // Only the latest LDL row is fetched (limit 1); an empty list leaves ldlData null, which
        // later yields no reminder.
        List<BiologyData> ldlDataList = biologyTable.getAllBiologyBySnomedCode(userData.getId(), "P3-73414", 1);
        if (!ldlDataList.isEmpty()) {
            ldlData = ldlDataList.get(0);
        }
        //Create Biology data for HDL
        BiologyData hdlData = null;
        // Latest HDL row only; a missing value is passed to the risk computation as null.
        List<BiologyData> hdlDataList = biologyTable.getAllBiologyBySnomedCode(userData.getId(), "P3-73052", 1);
        if (!hdlDataList.isEmpty()) {
            hdlData = hdlDataList.get(0);
        }
        //Get Blood Pressure data
        BloodPressureData bloodPressureData = null;
        // Latest blood pressure reading only; absence is passed on as null.
        List<BloodPressureData> bloodPressureDataList = bloodPressureTable.getAllBloodPressure(userData.getId(), 1);
        if (!bloodPressureDataList.isEmpty()) {
            bloodPressureData = bloodPressureDataList.get(0);
        }

        // The risk is computed even when LDL is missing, but the overload below then returns null
        // without using it.
        FraminghamUtils.CardioRisk riskDto = FraminghamUtils.computeFraminghamRiskAndRiskFactor(userData,
                ldlData,
                hdlData,
                bloodPressureData);
        return getCholesterolReminderDate(userData, riskDto, ldlData);
    }

    /**
     * Determines when the user needs to get his cholesterol measured again
     *
     * @param userData The user's information used for the given algorithm.
     * @param cardioRisk The result of computing a user's FRS score using {@link com.zalronor.android.healthmodule.cholesterol.FraminghamUtils#computeFraminghamRiskAndRiskFactor}. If it is null, or the index is strictly lower than 0, this method returns a null {@link CholesterolReminder}.
     * @param ldlData The BiologyData representing a given measurement for LDL cholesterol. If this param is null, then this method returns null.
     * @return The date at which a new cholesterol measurement needs to be done, or null if the given user does not need to perform one.
     */
    public static CholesterolReminder getCholesterolReminderDate(UserData userData, FraminghamUtils.CardioRisk cardioRisk, BiologyData ldlData) {
        DateTime dateTime = null;
        // A negative Framingham risk means no usable score, so no reminder is scheduled.
        if (ldlData != null && cardioRisk != null && cardioRisk.getFraminghamRisk() >= 0) {
            double cholesterol = ldlData.getMeasure().doubleValue();
            CholesterolVigilanceLevel vigilanceLevel = FraminghamUtils.getCholesterolVigilanceLevel(
                    userData, cardioRisk.getFraminghamRisk(), cholesterol
            );

            // Only WARNING and ALERT levels trigger a reminder; any other level returns null.
            if (vigilanceLevel == CholesterolVigilanceLevel.WARNING ||
                    vigilanceLevel == CholesterolVigilanceLevel.ALERT) {
                // Time is pinned to 12:00:00.000 in the date's own zone, so the reminder lands at
                // noon whatever time the LDL was measured.
                dateTime = ldlData.getDate().plusWeeks(REMINDER_NOTIFICATION_DELAY_WEEKS).withTime(12, 0, 0, 0);
            }
        }
        return dateTime != null ? new CholesterolReminder(dateTime, ldlData) : null;
    }

    /**
     * Creates a CholesterolReminder with a notification scheduled REMINDER_NOTIFICATION_DELAY_WEEKS weeks after the value has been set
     *
     * @param ldlData Valid data regarding LDL cholesterol.
     * @return A valid CholesterolReminder, or null if the ldlData param is null.
     */
    public static CholesterolReminder getCholesterolReminderDate(UserData userData, BiologyData ldlData) {
        // Unlike the overload above, this one ignores risk level and schedules a reminder for any
        // non-null LDL value.
        if (ldlData == null) {
            return null;
        }
        final DateTime dtNotif = ldlData.getDate().plusWeeks(REMINDER_NOTIFICATION_DELAY_WEEKS).withTime(12, 0, 0, 0);
        return new CholesterolReminder(dtNotif, ldlData);
    }
}
