/*
 * Turns a user's profile, stored measurements and blood pressure readings into hypertension
 * monitoring advice, returned as string resource ids: one title id and an ordered list of
 * description ids. The first getHypertensionMonitoring overload gathers the facts: the
 * hypertension history entry and its timing, the risky history, the Framingham score, and the
 * cluster of the averaged readings. It packs them through the builder into an immutable criteria
 * object. The second overload is a pure decision tree over those flags, so it can be driven
 * directly with hand-built criteria.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class HypertensionMonitoring {

    /**
     * Collects every input flag and delegates to the criteria overload. Collections.sort reorders
     * the caller's own list in place, newest first, so the caller sees that order after the call.
     * The sort happens before extraction and averaging, which therefore receive the newest reading
     * first.
     */
    public HypertensionMonitoringTexts getHypertensionMonitoring(UserData user, List<BloodPressureData> bloodPressures,
                                                                 DbBiologyTable dbBioTable, DbBloodPressureTable dbBpTable) {
        HypertensionMonitoringCriteriaBuilder criteria = new HypertensionMonitoringCriteriaBuilder();
        Collections.sort(bloodPressures, BloodPressureData.byDateDesc());

        // duration
        DiseaseItem htEntry = user.getMedicalHistoryDiseaseEntry("D3-02000");
        // When the user has no such history entry, -1 is used; it cannot equal the resource id
        // tested on the next line, so the under-three-months flag ends up false.
        int htTimingStringId = htEntry != null ? MedicalHistoryConstants.timingMap.get(htEntry.getTiming()) : -1;
        // True only when the entry exists and its timing maps to the less-than-three-months string
        // resource.
        boolean hasMedHisHTUnder3Months = (htTimingStringId == R.string.personal_medical_history_timing_less_then_three_months);

        // medical history
        boolean hasMedHistory = user.hasAnyOfDiseases(MedicalHistoryConstants.HYPERTENSION_RISKY_ENTRIES);

        // frammingham 20
        int fram10Year = FraminghamUtils.computeFraminghamRisk(user, dbBioTable, dbBpTable);
        // Inclusive threshold: a score of 20 counts as "over 20", while 19 takes the under-20
        // branch.
        boolean isFramOver20 = fram10Year >= 20;

        // compute average and cluster of the extracted blood pressures
        List<BloodPressureData> extractedBloodPressures = BloodPressureUtils.extractMonthsOfBloodPressure(bloodPressures, 0);
        // The averaged reading is classified into a cluster, and getCluster also receives the
        // risky-history flag, so the same average may fall in a different cluster depending on the
        // user's history.
        BloodPressureCluster averageCluster = BloodPressureUtils.getCluster(BloodPressureUtils.computeAverage(extractedBloodPressures), hasMedHistory);

        // "No hypertension" is exactly the negation of the cluster's isBpHt, so the stage flags
        // only matter when this is false.
        boolean hasNoHypertension = !averageCluster.isBpHt();

        // The hypertension-history flag comes from hasDiseaseEntry with the same code, not from
        // the htEntry lookup above. The readings flag reflects whether the whole sorted list is
        // non-empty, not the extracted subset.
        return getHypertensionMonitoring(criteria.withMedicalHistoryHypertension(user.hasDiseaseEntry("D3-02000"))
                .withMedicalHistoryHypertensionUnder3Months(hasMedHisHTUnder3Months)
                .withRiskyMedicalHistory(hasMedHistory)
                .withNoHypertension(hasNoHypertension)
                .withHypertensionStageOne(averageCluster.isBpHtStageOne())
                .withHypertensionStageTwo(averageCluster.isBpHtStageTwo())
                .withHypertensionStageThree(averageCluster.isBpHtStageThree())
                .withFraminghamOver20Percent(isFramOver20)
                .withBloodPressureWithinLastThreeYears(!bloodPressures.isEmpty())
                .build());
    }

    /**
     * The result depends only on the criteria flags. Both Framingham branches first add a
     * hypertension-history text and then a risky-history text. When there is no hypertension, the
     * method stops with the balanced title. Otherwise it appends duration, stage and hygiene
     * texts.
     */
    public HypertensionMonitoringTexts getHypertensionMonitoring(HypertensionMonitoringCriteria criteria) {
        List<Integer> configs = Lists.newArrayList();
        //No bloodPressure within last 3 years
        if (!criteria.hasBloodPressureWithinLastThreeYears()) {
            // Without readings, the title id is 0 and the description list is empty; no other flag
            // is consulted.
            return new HypertensionMonitoringTexts(0, configs);
        }

        //Framingham risk under 20%
        if (!criteria.hasFraminghamOver20Percent()) {

            if (criteria.hasMedicalHistoryHypertension()) {
                configs.add(R.string.hypertension_monitoring_with_hypertension_medical_history_text);
            } else {
                configs.add(R.string.hypertension_monitoring_without_hypertension_medical_history_text);
            }

            if (criteria.hasRiskyMedicalHistory()) {
                configs.add(R.string.hypertension_monitoring_with_risky_medical_history_text);
            } else {
                configs.add(R.string.hypertension_monitoring_without_risky_medical_history_text);
            }

            // Early return with exactly two descriptions, for example
            // [without_hypertension_history, without_risky_history] under the balanced title.
            if (criteria.hasNoHypertension()) {

                return new HypertensionMonitoringTexts(R.string.hypertension_monitoring_balanced_title, configs);
            }

            // Stays 0 if hypertension is present but none of the three stage flags is set; the
            // duration and hygiene texts are still added in that case.
            int titleId = 0;
            // Stage one is tested first, so it wins if several stage flags are true; between the
            // remaining two, stage two beats stage three.
            if (criteria.hasHypertensionStageOne()) {
                titleId = R.string.hypertension_monitoring_stage_1_title;
                if (criteria.hasMedicalHistoryHypertensionUnder3Months()) {
                    configs.add(R.string.hypertension_monitoring_with_stage_1_with_hypertension_medical_history_under_3_month_text);
                } else {
                    configs.add(R.string.hypertension_monitoring_with_hypertension_medical_history_over_3_months_text);
                }
            } else {
                if (criteria.hasHypertensionStageTwo()) {
                    titleId = R.string.hypertension_monitoring_stage_2_title;
                } else if (criteria.hasHypertensionStageThree()) {
                    titleId = R.string.hypertension_monitoring_stage_3_title;
                }

                // Stages two and three share the same under-three-months text and differ only in
                // their title.
                if (criteria.hasMedicalHistoryHypertensionUnder3Months()) {
                    configs.add(R.string.hypertension_monitoring_with_stage_2_3_with_hypertension_medical_history_under_3_month_text);
                } else {
                    configs.add(R.string.hypertension_monitoring_with_hypertension_medical_history_over_3_months_text);
                }
            }

            // The hygiene text always comes last in this branch. Example: no hypertension history,
            // no risky history, stage two, entry older than three months gives title stage_2 and
            // [without_history, without_risky, over_3_months, hygiene].
            configs.add(R.string.hypertension_monitoring_hygiene_hypertension_text);
            return new HypertensionMonitoringTexts(titleId, configs);

        } else {
            //Framingham risk of 20% or more
            if (criteria.hasMedicalHistoryHypertension()) {
                configs.add(R.string.hypertension_monitoring_with_hypertension_medical_history_FRAM20_text);
            } else {
                configs.add(R.string.hypertension_monitoring_without_hypertension_medical_history_FRAM20_text);
            }

            if (criteria.hasRiskyMedicalHistory()) {
                configs.add(R.string.hypertension_monitoring_with_risky_medical_history_text);
            } else {
                configs.add(R.string.hypertension_monitoring_without_risky_medical_history_text);
            }

            // The same early return as the under-20 branch, with the balanced title and two texts;
            // only the first text differs, using the FRAM20 variant.
            if (criteria.hasNoHypertension()) {
                return new HypertensionMonitoringTexts(R.string.hypertension_monitoring_balanced_title, configs);
            }

            // The stage flags are not read in this branch. Every stage gets the stage 2/3 duration
            // text and one shared title.
            if (criteria.hasMedicalHistoryHypertensionUnder3Months()) {
                configs.add(R.string.hypertension_monitoring_with_stage_2_3_with_hypertension_medical_history_under_3_month_text);
            } else {
                configs.add(R.string.hypertension_monitoring_with_hypertension_medical_history_over_3_months_text);
            }
            configs.add(R.string.hypertension_monitoring_stage_1_2_3_FRAM20_text);
            configs.add(R.string.hypertension_monitoring_hygiene_hypertension_text);
            // This path always yields five descriptions, for example [with_history_FRAM20,
            // with_risky, under_3_month, stage_1_2_3_FRAM20, hygiene].
            return new HypertensionMonitoringTexts(R.string.hypertension_monitoring_stage_1_2_3_FRAM20_title, configs);
        }
    }

    /**
     * Fluent builder whose setters return this so calls chain. Every flag defaults to false, so
     * any flag never set is read as false by the decision tree.
     */
    static class HypertensionMonitoringCriteriaBuilder {

        private boolean hasMedicalHistoryHypertension;

        private boolean hasMedicalHistoryHypertensionUnder3Months;

        private boolean hasRiskyMedicalHistory;

        private boolean hasNoHypertension;

        private boolean hasHypertensionStageOne;

        private boolean hasHypertensionStageTwo;

        private boolean hasHypertensionStageThree;

        private boolean hasFraminghamOver20Percent;

        private boolean hasBloodPressureWithinLastThreeYears;

        public HypertensionMonitoringCriteriaBuilder() {

        }

        public HypertensionMonitoringCriteriaBuilder withMedicalHistoryHypertension(boolean medicalHistoryHypertension) {
            this.hasMedicalHistoryHypertension = medicalHistoryHypertension;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withMedicalHistoryHypertensionUnder3Months(boolean
                                                                                                        medicalHistoryHypertensionUnder3Months) {
            this.hasMedicalHistoryHypertensionUnder3Months = medicalHistoryHypertensionUnder3Months;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withRiskyMedicalHistory(boolean riskyMedicalHistory) {
            this.hasRiskyMedicalHistory = riskyMedicalHistory;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withNoHypertension(boolean noHypertension) {
            this.hasNoHypertension = noHypertension;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withHypertensionStageOne(boolean hypertensionStageOne) {
            this.hasHypertensionStageOne = hypertensionStageOne;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withHypertensionStageTwo(boolean hypertensionStageTwo) {
            this.hasHypertensionStageTwo = hypertensionStageTwo;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withHypertensionStageThree(boolean hypertensionStageThree) {
            this.hasHypertensionStageThree = hypertensionStageThree;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withFraminghamOver20Percent(boolean framinghamOver20Percent) {
            this.hasFraminghamOver20Percent = framinghamOver20Percent;
            return this;
        }

        public HypertensionMonitoringCriteriaBuilder withBloodPressureWithinLastThreeYears(boolean
                                                                                                   hasBloodPressureWithinLastThreeYears) {
            this.hasBloodPressureWithinLastThreeYears = hasBloodPressureWithinLastThreeYears;
            return this;
        }

        /**
         * Copies the current primitive values into a new criteria object. Later setter calls on
         * the same builder do not change criteria that were already built.
         */
        public HypertensionMonitoringCriteria build() {
            return new HypertensionMonitoringCriteria(this);
        }

    }

    /**
     * Immutable snapshot of the builder's flags. Its constructor is private, so only code inside
     * HypertensionMonitoring can create one, and only through build().
     */
    private static class HypertensionMonitoringCriteria {

        private final boolean hasMedicalHistoryHypertension;

        private final boolean hasMedicalHistoryHypertensionUnder3Months;

        private final boolean hasRiskyMedicalHistory;

        private final boolean hasNoHypertension;

        private final boolean hasHypertensionStageOne;

        private final boolean hasHypertensionStageTwo;

        private final boolean hasHypertensionStageThree;

        private final boolean hasFraminghamOver20Percent;

        private final boolean hasBloodPressureWithinLastThreeYears;

        private HypertensionMonitoringCriteria(HypertensionMonitoringCriteriaBuilder builder) {
            this.hasMedicalHistoryHypertension = builder.hasMedicalHistoryHypertension;
            this.hasMedicalHistoryHypertensionUnder3Months = builder.hasMedicalHistoryHypertensionUnder3Months;
            this.hasRiskyMedicalHistory = builder.hasRiskyMedicalHistory;
            this.hasNoHypertension = builder.hasNoHypertension;
            this.hasHypertensionStageOne = builder.hasHypertensionStageOne;
            this.hasHypertensionStageTwo = builder.hasHypertensionStageTwo;
            this.hasHypertensionStageThree = builder.hasHypertensionStageThree;
            this.hasFraminghamOver20Percent = builder.hasFraminghamOver20Percent;
            this.hasBloodPressureWithinLastThreeYears = builder.hasBloodPressureWithinLastThreeYears;
        }

        public boolean hasMedicalHistoryHypertension() {
            return hasMedicalHistoryHypertension;
        }

        public boolean hasMedicalHistoryHypertensionUnder3Months() {
            return hasMedicalHistoryHypertensionUnder3Months;
        }

        public boolean hasRiskyMedicalHistory() {
            return hasRiskyMedicalHistory;
        }

        public boolean hasNoHypertension() {
            return hasNoHypertension;
        }

        public boolean hasHypertensionStageOne() {
            return hasHypertensionStageOne;
        }

        public boolean hasHypertensionStageTwo() {
            return hasHypertensionStageTwo;
        }

        public boolean hasHypertensionStageThree() {
            return hasHypertensionStageThree;
        }

        public boolean hasFraminghamOver20Percent() {
            return hasFraminghamOver20Percent;
        }

        public boolean hasBloodPressureWithinLastThreeYears() {
            return hasBloodPressureWithinLastThreeYears;
        }

    }

    /**
     * Result holder with public final fields. The list reference is stored as given; each call of
     * the decision method supplies a newly created list.
     */
    public static class HypertensionMonitoringTexts {

        public final int titleId;

        public final List<Integer> descriptionIdList;

        public HypertensionMonitoringTexts(int titleId, List<Integer> descriptionIdList) {
            this.titleId = titleId;
            this.descriptionIdList = descriptionIdList;
        }

    }

}
