/*
 * Computes a points-based cardiovascular risk from a user's profile and stored lab and blood
 * pressure readings, then maps that risk to LDL limits, vigilance levels and advice text
 * resources. Each per-factor score method picks a gender-specific table from FraminghamReferences
 * and sums what its ranges return; computeFraminghamScore adds these, and computeFraminghamRisk
 * maps the total to a percentage through a second table. The public entry points read the first
 * record for each measurement from the database tables and drop any dated more than three years
 * back. They report missing data as -1, NaN or null. CardioRisk pairs the resulting risk with the
 * count from computeRiskFactor.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.tools.DoubleValuatedRange;
import com.zalronor.android.tools.IntValuatedRange;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.ValuatedRange;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FraminghamUtils {
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private FraminghamUtils() {
    }

    /**
     * Sums the value that every range in the gender's LDL table returns for the reading. A gender
     * other than MALE or FEMALE gets an empty table and so a score of 0. The age and HDL scores
     * below follow the same pattern.
     */
    private static int computeLdlScore(UserGender gender, double ldlMgdl) {
        IntValuatedRange[] computer;
        switch (gender) {
            case MALE:
                computer = FraminghamReferences.LIMITS_LDL_MALE;
                break;
            case FEMALE:
                computer = FraminghamReferences.LIMITS_LDL_FEMALE;
                break;
            default:
                computer = new IntValuatedRange[0];
        }
        int value = 0;
        for (IntValuatedRange aComputer : computer)
            value += (Integer) aComputer.evaluate(ldlMgdl);
        return value;
    }

    private static int computeAgeScore(UserGender gender, int age) {
        IntValuatedRange[] computer;
        switch (gender) {
            case MALE:
                computer = FraminghamReferences.LIMITS_AGE_MALE;
                break;
            case FEMALE:
                computer = FraminghamReferences.LIMITS_AGE_FEMALE;
                break;
            default:
                computer = new IntValuatedRange[0];
        }
        int value = 0;
        for (IntValuatedRange aComputer : computer)
            value += (Integer) aComputer.evaluate(age);
        return value;
    }

    private static int computeHdlScore(UserGender gender, double hdlMgdl) {
        IntValuatedRange[] computer;
        switch (gender) {
            case MALE:
                computer = FraminghamReferences.LIMITS_HDL_MALE;
                break;
            case FEMALE:
                computer = FraminghamReferences.LIMITS_HDL_FEMALE;
                break;
            default:
                computer = new IntValuatedRange[0];
        }
        int value = 0;
        for (IntValuatedRange aComputer : computer)
            value += (Integer) aComputer.evaluate(hdlMgdl);
        return value;
    }

    /**
     * Scores systolic and diastolic pressure separately against their own gender tables and keeps
     * the larger, so only the worse of the two counts. For example, a systolic score of 1 and a
     * diastolic score of 3 give 3.
     */
    private static int computeBloodPressureScore(UserGender gender, int systolic, int diastolic) {
        IntValuatedRange[] computer;
        switch (gender) {
            case MALE:
                computer = FraminghamReferences.LIMITS_BP_SYS_MALE;
                break;
            case FEMALE:
                computer = FraminghamReferences.LIMITS_BP_SYS_FEMALE;
                break;
            default:
                computer = new IntValuatedRange[0];
        }
        int systolicScore = 0;
        for (IntValuatedRange aComputer : computer)
            systolicScore += (Integer) aComputer.evaluate(systolic);
        switch (gender) {
            case MALE:
                computer = FraminghamReferences.LIMITS_BP_DIA_MALE;
                break;
            case FEMALE:
                computer = FraminghamReferences.LIMITS_BP_DIA_FEMALE;
                break;
            default:
                computer = new IntValuatedRange[0];
        }
        int diastolicScore = 0;
        for (IntValuatedRange aComputer : computer) {
            diastolicScore += (Integer) aComputer.evaluate(diastolic);
        }
        return Math.max(systolicScore, diastolicScore);
    }

    /**
     * Unlike the other factors, the smoking points do not depend on gender.
     */
    private static int computeSmokingScore(boolean isSmoking) {
        return isSmoking ? FraminghamReferences.VALUE_SMOKING_TRUE : FraminghamReferences.VALUE_SMOKING_FALSE;
    }

    /**
     * Any gender other than MALE or FEMALE adds nothing to the total.
     */
    private static int computeDiabetesScore(UserGender gender, boolean hasDiabetes) {
        switch (gender) {
            case MALE:
                return hasDiabetes ? FraminghamReferences.VALUE_DIABETES_MALE_TRUE : FraminghamReferences.VALUE_DIABETES_MALE_FALSE;
            case FEMALE:
                return hasDiabetes ? FraminghamReferences.VALUE_DIABETES_FEMALE_TRUE : FraminghamReferences.VALUE_DIABETES_FEMALE_FALSE;
            default:
                return 0;
        }
    }

    /**
     * Adds the six factor scores into a point total, not a percentage. It does no input checks of
     * its own, so callers validate first, as computeFraminghamRisk does.
     */
    private static int computeFraminghamScore(UserGender gender, double ldlMgdl, int age, double hdlMgdl, int systolic, int diastolic, boolean hasDiabetes, boolean isSmoking) {
        int value = 0;
        value += FraminghamUtils.computeLdlScore(gender, ldlMgdl);
        value += FraminghamUtils.computeAgeScore(gender, age);
        value += FraminghamUtils.computeHdlScore(gender, hdlMgdl);
        value += FraminghamUtils.computeBloodPressureScore(gender, systolic, diastolic);
        value += FraminghamUtils.computeDiabetesScore(gender, hasDiabetes);
        value += FraminghamUtils.computeSmokingScore(isSmoking);
        return value;
    }


    /**
     * Returns -1 when any input is missing (NaN cholesterol, negative pressure or age, null
     * gender); the public overloads use these values to signal absent or stale readings. The null
     * gender test sits in the same condition, so the switch below never receives null.
     */
    static int computeFraminghamRisk(UserGender gender, double ldlMgdl, int age, double hdlMgdl, int systolic, int diastolic, boolean hasDiabetes, boolean isSmoking) {
        if (Double.isNaN(ldlMgdl) || Double.isNaN(hdlMgdl) || systolic < 0 || diastolic < 0 || gender == null || age < 0)
            return -1;
        int value = computeFraminghamScore(gender, ldlMgdl, age, hdlMgdl, systolic, diastolic, hasDiabetes, isSmoking);
        IntValuatedRange[] tabRisk;
        switch (gender) {
            case MALE:
                tabRisk = FraminghamReferences.RISK_PERCENTAGE_MALE;
                break;
            case FEMALE:
                tabRisk = FraminghamReferences.RISK_PERCENTAGE_FEMALE;
                break;
            default:
                tabRisk = new IntValuatedRange[0];
        }

        // Walks the risk table and stops at the first range returning a positive percentage. If
        // none does, the last range's result is returned, which is then 0 or less; an empty table
        // gives 0.
        int risk = 0;
        for (IntValuatedRange anInfoTable : tabRisk) {
            risk = (Integer) anInfoTable.evaluate(value);

            if (risk > 0)
                break;
        }
        return risk;
    }

    /**
     * Returns -1 unless the medical history is complete and the first LDL, HDL and blood pressure
     * records exist and are not older than the deadline. Each check returns early, so the later
     * queries are skipped.
     */
    public static int computeFraminghamRisk(UserData userData, DbBiologyTable dbBiologyTable, DbBloodPressureTable dbBloodPressureTable) {
        if (!userData.hasCompletedPersonalCardioMedicalHistory()) {
            return -1;
        }
        UserGender gender = userData.getGender();
        // Readings dated before this moment three years ago count as missing. For example, a
        // reading from three years and one day ago is rejected, while one from two years ago is
        // kept.
        DateTime deadline = DateTime.now(DateTimeZone.getDefault()).minusYears(3);
        double ldlMgdl;
        double hdlMgdl;
        int age;
        List<BiologyData> ldlList = dbBiologyTable.getAllBiologyBySnomedCode(userData.getId(), "P3-73414", 1);
        if (ldlList.isEmpty() || ldlList.get(0).getDate().isBefore(deadline)) {
            return -1;
        }
        ldlMgdl = ldlList.get(0).getMeasure();
        age = userData.getAge();
        List<BiologyData> hdlList = dbBiologyTable.getAllBiologyBySnomedCode(userData.getId(), "P3-73052", 1);
        if (hdlList.isEmpty() || hdlList.get(0).getDate().isBefore(deadline)) {
            return -1;
        }
        hdlMgdl = hdlList.get(0).getMeasure();
        List<BloodPressureData> bloodPressureDataList = dbBloodPressureTable.getAllBloodPressure(userData.getId(), 1);
        if (bloodPressureDataList.isEmpty() || bloodPressureDataList.get(0).getDate().isBefore(deadline)) {
            return -1;
        }
        return computeFraminghamRisk(gender, ldlMgdl, age, hdlMgdl, bloodPressureDataList.get(0).getSystolicPressure(), bloodPressureDataList.get(0).getDiastolicPressure(), userData.hasDiabetes(), userData.isSmoker());
    }

    /**
     * Divides the user's risk by the first positive base risk the gender table gives for the age;
     * any gender other than MALE, including null, uses the female table. If the table is empty or
     * every range yields 0, baseRisk is 0 and floating-point division gives infinity, or NaN when
     * framinghamRisk is also 0. For example, a risk of 12 against a base risk of 4 gives 3.0.
     */
    public static double computeRelativeRisk(UserGender gender, int age, int framinghamRisk) {
        IntValuatedRange[] tabRisk;
        if (gender == UserGender.MALE) {
            tabRisk = FraminghamReferences.BASE_RISK_PERCENTAGE_MALE;
        } else {
            tabRisk = FraminghamReferences.BASE_RISK_PERCENTAGE_FEMALE;
        }
        int baseRisk = 0;
        for (IntValuatedRange anInfoTable : tabRisk) {
            baseRisk = (Integer) anInfoTable.evaluate(age);
            if (baseRisk > 0) {
                break;
            }
        }
        return (double) framinghamRisk / (double) baseRisk;
    }

    /**
     * Unlike the overload that returns -1, this one passes missing records on as null and lets the
     * overload below turn them into NaN or -1. The risk factor count is therefore still produced
     * when lab data is absent.
     */
    public static CardioRisk computeFraminghamRiskAndRiskFactor(UserData userData, DbBiologyTable dbBiologyTable, DbBloodPressureTable dbBloodPressureTable) {
        if (!userData.hasCompletedPersonalCardioMedicalHistory())
            return null;
        List<BiologyData> ldlList = dbBiologyTable.getAllBiologyBySnomedCode(userData.getId(), "P3-73414", 1);
        BiologyData ldlData = ldlList.isEmpty() ? null : ldlList.get(0);
        List<BiologyData> hdlList = dbBiologyTable.getAllBiologyBySnomedCode(userData.getId(), "P3-73052", 1);
        BiologyData hdlData = hdlList.isEmpty() ? null : hdlList.get(0);
        List<BloodPressureData> bloodPressureDataList = dbBloodPressureTable.getAllBloodPressure(userData.getId(), 1);
        BloodPressureData bloodPressureData = bloodPressureDataList.isEmpty() ? null : bloodPressureDataList.get(0);
        return computeFraminghamRiskAndRiskFactor(userData, ldlData, hdlData, bloodPressureData);
    }

    /**
     * Stale or null readings become NaN or -1 instead of causing an early return, so framRisk can
     * be -1 while riskFactor is still computed from the profile.
     */
    public static CardioRisk computeFraminghamRiskAndRiskFactor(UserData userData, BiologyData ldlData, BiologyData hdlData, BloodPressureData bloodPressureData) {
        if (!userData.hasCompletedPersonalCardioMedicalHistory()) {
            return null;
        }
        UserGender gender = userData.getGender();
        DateTime deadline = DateTime.now(DateTimeZone.getDefault()).minusYears(3);
        double ldlMgdl = ldlData == null || ldlData.getDate().isBefore(deadline) ? Double.NaN : ldlData.getMeasure();
        int age = userData.getAge();
        double hdlMgdl = hdlData == null || hdlData.getDate().isBefore(deadline) ? Double.NaN : hdlData.getMeasure();
        int systolic = -1;
        int diastolic = -1;
        if (!(bloodPressureData == null || bloodPressureData.getDate().isBefore(deadline))) {
            systolic = bloodPressureData.getSystolicPressure();
            diastolic = bloodPressureData.getDiastolicPressure();
        }
        int framRisk = computeFraminghamRisk(gender, ldlMgdl, age, hdlMgdl, systolic, diastolic, userData.hasDiabetes(), userData.isSmoker());
        // This receives the same filtered HDL, so a stale reading makes no HDL adjustment. The
        // history check at the top lets computeRiskFactor pass its identical check, so the Integer
        // it returns is non-null when unboxed here.
        int riskFactor = computeRiskFactor(userData, hdlMgdl);
        return new CardioRisk(framRisk, riskFactor);
    }

    /**
     * A negative risk, as produced for missing data, falls back to the limits CholesterolUtils
     * derives from the user alone. Otherwise the first positive limit in the gender's table for
     * that risk is used.
     */
    public static CholesterolUtils.LdlLimits getLdlLimitsForUser(UserData user, int framinghamRisk) {
        if (framinghamRisk < 0)
            return CholesterolUtils.getLdlLimitsForUser(user);
        DoubleValuatedRange[] tabLimits;
        switch (user.getGender()) {
            case MALE:
                tabLimits = FraminghamReferences.LDL_LIMIT_MALE;
                break;
            case FEMALE:
                tabLimits = FraminghamReferences.LDL_LIMIT_FEMALE;
                break;
            default:
                tabLimits = new DoubleValuatedRange[0];
        }
        // If the table is empty, or no range gives a positive limit, the last value examined is
        // passed to fromLimit; for an empty table that value is 0.
        double limit = 0;
        for (DoubleValuatedRange info : tabLimits) {
            limit = (Double) info.evaluate(framinghamRisk);
            if (limit > 0)
                break;
        }
        return CholesterolUtils.LdlLimits.fromLimit(limit);
    }

    public static CholesterolVigilanceLevel getCholesterolVigilanceLevel(UserData userData, int framRisk, double ldlMgdl) {
        return getCholesterolVigilanceLevel(userData.getGender(), framRisk, ldlMgdl);
    }

    /**
     * Returns null for a gender outside MALE and FEMALE, or when no range in the table covers the
     * risk. The first range that returns non-null limits decides the level for the given LDL.
     */
    public static CholesterolVigilanceLevel getCholesterolVigilanceLevel(UserGender userGender, int framRisk, double ldlMgdl) {
        ValuatedRange[] tabVigRanges;
        switch (userGender) {
            case MALE:
                tabVigRanges = FraminghamReferences.LDL_VIG_LIMIT_MALE;
                break;
            case FEMALE:
                tabVigRanges = FraminghamReferences.LDL_VIG_LIMIT_FEMALE;
                break;
            default:
                tabVigRanges = null;
        }
        if (tabVigRanges == null)
            return null;
        CholesterolVigilanceLevel level = null;
        for (ValuatedRange valuatedRange : tabVigRanges) {
            // The table is of raw ValuatedRange, so the result is cast; a null result is treated
            // as a range that does not cover framRisk.
            FraminghamReferences.LdlVigilanceLimits limits = (FraminghamReferences.LdlVigilanceLimits) valuatedRange.evaluate(framRisk);
            if (limits != null) {
                level = limits.getVigilance(ldlMgdl);
                break;
            }
        }
        return level;
    }

    /**
     * Returns the first non-zero string resource id whose range covers the risk, or 0 when none
     * does.
     */
    public static int getFraminghamRiskDescResId(int framRisk) {
        IntValuatedRange<Integer>[] tabDescRiskRanges = FraminghamReferences.FRAMINGHAM_RISK_DESC_RES_ID;
        for (IntValuatedRange<Integer> tabDescRiskRange : tabDescRiskRanges) {
            int resId = tabDescRiskRange.evaluate(framRisk);
            if (resId != 0) {
                return resId;
            }
        }
        return 0;
    }

    /**
     * Yields the ok suffix only when the risk is below LIMIT_5_PERCENT and the LDL is not below
     * the limit built from LDL_LIMIT_IDEAL_FOR_LOW_RISK; otherwise it returns 0.
     */
    public static int getVigilanceSuffixResId(int framRisk, double ldlMgdl) {
        if (framRisk < FraminghamReferences.LIMIT_5_PERCENT && !CholesterolUtils.LdlLimits.fromLimit(FraminghamReferences.LDL_LIMIT_IDEAL_FOR_LOW_RISK).isBelowLimit(ldlMgdl))
            return R.string.cholesterol_advice_fram_desc_ok_suffix;
        return 0;
    }

    /**
     * Counts risk factors from the profile. It adds one for reaching the gender's age threshold,
     * one for each of the three disease-code groups matched, one for the D3-02000 entry, and one
     * for the entry fetched as smokingDE unless its treatment is quit_for_3_years. A known HDL at
     * or above RISK_FACTOR_HDL_HIGHT subtracts one, one below RISK_FACTOR_HDL_LOW adds one, and
     * NaN changes nothing. For example, an older male with one matching group and high HDL scores
     * 1 + 1 - 1 = 1.
     */
    public static Integer computeRiskFactor(UserData user, double hdlMgdl) {
        if (user == null || !user.hasCompletedPersonalCardioMedicalHistory()) {
            return null;
        }
        int riskFactor = 0;
        // Because && binds tighter than ||, this reads as (male and old enough) or (female and old
        // enough).
        if (user.isMale() && user.getAge() >= FraminghamReferences.RISK_FACTOR_AGE_MALE || user.isFemale() && user.getAge() >= FraminghamReferences.RISK_FACTOR_AGE_FEMALE) {
            riskFactor++;
        }
        if (user.hasAnyOfDiseases(Lists.newArrayList("D3-15100|FA", "D3-15100|BR"))) {
            riskFactor++;
        }
        if (user.hasAnyOfDiseases(Lists.newArrayList("D3-15100|MO", "D3-15100|SI"))) {
            riskFactor++;
        }
        if (user.hasAnyOfDiseases(Lists.newArrayList("DB-61010", "DB-61030"))) {
            riskFactor++;
        }
        if (user.hasDiseaseEntry("D3-02000")) {
            riskFactor++;
        }
        DiseaseItem smokingDE = user.getMedicalHistoryDiseaseEntry("D9-30171");
        if (smokingDE != null && !Tools.areEqual(smokingDE.getTreatment(), "quit_for_3_years")) {
            riskFactor++;
        }
        if (!Double.isNaN(hdlMgdl) && hdlMgdl >= FraminghamReferences.RISK_FACTOR_HDL_HIGHT) {
            riskFactor--;
        }
        if (!Double.isNaN(hdlMgdl) && (hdlMgdl < FraminghamReferences.RISK_FACTOR_HDL_LOW)) {
            riskFactor++;
        }
        return riskFactor;
    }

    /**
     * Immutable pair of the percentage from computeFraminghamRisk (-1 when data is missing) and
     * the risk factor count.
     */
    public static class CardioRisk {
        private int framinghamRisk;
        private int riskFactor;

        public CardioRisk(int framinghamRisk, int riskFactor) {
            this.framinghamRisk = framinghamRisk;
            this.riskFactor = riskFactor;
        }

        public int getFraminghamRisk() {
            return framinghamRisk;
        }

        public int getRiskFactor() {
            return riskFactor;
        }
    }
}
