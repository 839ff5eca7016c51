/*
 * Chooses which pair of title and description string resources to show for hypertension screening,
 * using a user's profile, blood pressure history and last weight. The public entry point sorts the
 * readings newest first and derives boolean flags: age, diagnosed hypertension, cardiovascular
 * history, overweight, presence of readings, high average and peaks. It loads those flags into a
 * builder and passes the built criteria to the second overload. That overload walks a fixed
 * precedence tree and returns the first matching text pair. The criteria type is private, so only
 * this class assembles and evaluates criteria, and callers receive just the resource ids.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import androidx.annotation.StringRes;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.List;

public class HypertensionScreening {
    
    /**
     * Immutable snapshot of the screening flags; every field is copied once from the builder, so
     * later builder changes never reach a criteria object that is already built.
     */
    private static class HypertensionScreeningCriteria {
        private final boolean isOver35YearOld;
        private final boolean hasBloodPressureWithinLastThreeYears;
        private final boolean hasBloodPressureWithinLastSixMonths;
        private final boolean hasBloodPressureWithinLastMonth;
        private final boolean hasHypertension;
        private final boolean hasIsolatedHypertension;
        private final boolean hasHighBloodPressure;
        private final boolean hasLastIMCOver25;
        private final boolean hasBloodPressurePeak;
        private final boolean hasAnyCardiovascularPersonalHistory;
        private final boolean hasAnyCardiovascularFamilialHistory;
        private final boolean hasAnyCardiovascularPersonalHistoryMedication;
        private final boolean hasCompleteMedicalHistory;
        
        private HypertensionScreeningCriteria(HypertensionScreeningCriteriaBuilder builder) {
            this.isOver35YearOld = builder.isOver35YearOld;
            this.hasBloodPressureWithinLastThreeYears = builder.hasBloodPressureWithinLastThreeYears;
            this.hasBloodPressureWithinLastSixMonths = builder.hasBloodPressureWithinLastSixMonths;
            this.hasBloodPressureWithinLastMonth = builder.hasBloodPressureWithinLastMonth;
            this.hasHypertension = builder.hasHypertension;
            this.hasIsolatedHypertension = builder.hasIsolatedHypertension;
            this.hasHighBloodPressure = builder.hasHighBloodPressure;
            this.hasLastIMCOver25 = builder.hasLastIMCOver25;
            this.hasBloodPressurePeak = builder.hasBloodPressurePeak;
            this.hasAnyCardiovascularPersonalHistory = builder.hasAnyCardiovascularPersonalHistory;
            this.hasAnyCardiovascularFamilialHistory = builder.hasAnyCardiovascularFamilialHistory;
            this.hasAnyCardiovascularPersonalHistoryMedication = builder.hasAnyCardiovascularPersonalHistoryMedication;
            this.hasCompleteMedicalHistory = builder.hasCompleteMedicalHistory;
        }
        public boolean isOver35YearOld() {
            return isOver35YearOld;
        }
        public boolean hasBloodPressureWithinLastThreeYears() {
            return hasBloodPressureWithinLastThreeYears;
        }
        public boolean hasBloodPressureWithinLastSixMonths() {
            return hasBloodPressureWithinLastSixMonths;
        }
        public boolean hasBloodPressureWithinLastMonth() {
            return hasBloodPressureWithinLastMonth;
        }
        public boolean hasHypertension() {
            return hasHypertension;
        }
        public boolean hasIsolatedHypertension() {
            return hasIsolatedHypertension;
        }
        public boolean hasHighBloodPressure() {
            return hasHighBloodPressure;
        }
        public boolean hasLastIMCOver25() {
            return hasLastIMCOver25;
        }
        public boolean hasBloodPressurePeak() {
            return hasBloodPressurePeak;
        }
        public boolean hasAnyCardiovascularPersonalHistory() {
            return hasAnyCardiovascularPersonalHistory;
        }
        public boolean hasAnyCardiovascularFamilialHistory() {
            return hasAnyCardiovascularFamilialHistory;
        }
        public boolean hasAnyCardiovascularPersonalHistoryMedication() {
            return hasAnyCardiovascularPersonalHistoryMedication;
        }
        public boolean hasCompleteMedicalHistory() {
            return hasCompleteMedicalHistory;
        }
    }
    
    /**
     * Mutable collector of the flags, where each setter returns the same builder for chaining. A
     * flag that is never set keeps the Java default false, which the decision tree reads as the
     * condition being absent.
     */
    static class HypertensionScreeningCriteriaBuilder {
        
        private boolean isOver35YearOld;
        private boolean hasBloodPressureWithinLastThreeYears;
        private boolean hasBloodPressureWithinLastSixMonths;
        private boolean hasBloodPressureWithinLastMonth;
        private boolean hasHypertension;
        private boolean hasIsolatedHypertension;
        private boolean hasHighBloodPressure;
        private boolean hasLastIMCOver25;
        private boolean hasBloodPressurePeak;
        private boolean hasAnyCardiovascularPersonalHistory;
        private boolean hasAnyCardiovascularFamilialHistory;
        private boolean hasAnyCardiovascularPersonalHistoryMedication;
        private boolean hasCompleteMedicalHistory;
        
        public HypertensionScreeningCriteriaBuilder() {
            super();
        }
        
        public HypertensionScreeningCriteriaBuilder withHypertension(boolean hasHypertension) {
            this.hasHypertension = hasHypertension;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withUserOver35(boolean isOver35YearOld) {
            this.isOver35YearOld = isOver35YearOld;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withLastIMCOver25(boolean hasLastIMCOver25) {
            this.hasLastIMCOver25 = hasLastIMCOver25;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withBloodPressureWithinLastThreeYears(boolean hasBloodPressureWithinLastThreeYears) {
            this.hasBloodPressureWithinLastThreeYears = hasBloodPressureWithinLastThreeYears;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withBloodPressureWithinLastSixMonths(boolean hasBloodPressureWithinLastSixMonths) {
            this.hasBloodPressureWithinLastSixMonths = hasBloodPressureWithinLastSixMonths;
            return this;
        }
        public HypertensionScreeningCriteriaBuilder withBloodPressureWithinLastMonth(boolean hasBloodPressureWithinLastMonth) {
            this.hasBloodPressureWithinLastMonth = hasBloodPressureWithinLastMonth;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withAnyCardiovascularPersonalHistory(boolean hasAnyCardiovascularPersonalHistory) {
            this.hasAnyCardiovascularPersonalHistory = hasAnyCardiovascularPersonalHistory;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withAnyCardiovascularFamilialHistory(boolean hasAnyCardiovascularFamilialHistory) {
            this.hasAnyCardiovascularFamilialHistory = hasAnyCardiovascularFamilialHistory;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withAnyCardiovascularPersonalHistoryMedication(boolean hasAnyCardiovascularPersonalHistoryMedication) {
            this.hasAnyCardiovascularPersonalHistoryMedication = hasAnyCardiovascularPersonalHistoryMedication;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withIsolatedHypertension(boolean hasIsolatedHypertension) {
            this.hasIsolatedHypertension = hasIsolatedHypertension;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withHighBloodPressure(boolean hasHighBloodPressure) {
            this.hasHighBloodPressure = hasHighBloodPressure;
            return this;
        }
        
        public HypertensionScreeningCriteriaBuilder withBloodPressurePeak(boolean hasBloodPressurePeak) {
            this.hasBloodPressurePeak = hasBloodPressurePeak;
            return this;
        }
        
        
        public HypertensionScreeningCriteriaBuilder withCompleteMedicalHistory(boolean hasCompleteMedicalHistory) {
            this.hasCompleteMedicalHistory = hasCompleteMedicalHistory;
            return this;
        }
        
        /**
         * Each call creates a new criteria object from the current flags, so one builder can
         * produce several independent snapshots.
         */
        public HypertensionScreeningCriteria build() {
            return new HypertensionScreeningCriteria(this);
        }
    }
    
    /**
     * Result of screening: two Android string resource ids that the caller resolves to text, for
     * example through getString.
     */
    public static class HypertensionScreeningTexts {
        
        public final @StringRes int titleId;
        public final @StringRes int descriptionId;
        
        public HypertensionScreeningTexts(@StringRes int titleId, @StringRes int descriptionId) {
            this.titleId = titleId;
            this.descriptionId = descriptionId;
        }
    }
    
    /**
     * Builds the criteria from raw data and delegates to the overload below. The list argument is
     * sorted in place, so the caller's own list ends up ordered newest first. With an empty list
     * the three-year flag is false, and the tree then never looks at the high-pressure, peak or
     * isolated flags.
     */
    public HypertensionScreeningTexts getHypertensionScreening(UserData user, List<BloodPressureData> last3YearsOfBloodPressure, Optional<WeightData> lastWeightData) {
        HypertensionScreeningCriteriaBuilder builder = new HypertensionScreeningCriteriaBuilder();
        
        // Sort data
        Collections.sort(last3YearsOfBloodPressure, BloodPressureData.byDateDesc());
        // All three windows are cut from the same sorted list, with month arguments 0, 1 and 6.
        // The high-pressure cluster is computed from the average of the first window, and peaks
        // are counted in the other two.
        List<BloodPressureData> recentMeasures = BloodPressureUtils.extractMonthsOfBloodPressure(last3YearsOfBloodPressure, 0);
        List<BloodPressureData> lastMonthMeasures = BloodPressureUtils.extractMonthsOfBloodPressure(last3YearsOfBloodPressure, 1);
        List<BloodPressureData> lastSixMonthsMeasures = BloodPressureUtils.extractMonthsOfBloodPressure(last3YearsOfBloodPressure, 6);
        
        // An absent weight counts as not overweight. The threshold is inclusive, so an IMC of
        // exactly 25.0 sets the flag even though the builder method is named Over25.
        boolean overweight = lastWeightData.isPresent() && lastWeightData.get().getIMC() >= 25;
        boolean bpHt = BloodPressureUtils.getCluster(BloodPressureUtils.computeAverage(recentMeasures)).isBpHt();
        int peaks = BloodPressureUtils.getPeaks(lastSixMonthsMeasures);
        // Peaks only count when the recent average is not already in the high cluster. For
        // example, bpHt false with 3 peaks in six months gives true, 2 peaks gives false, and bpHt
        // true always gives false.
        boolean bloodPressurePeak = !bpHt && peaks >= 3; 
        int lastMonthPeaks = BloodPressureUtils.getPeaks(lastMonthMeasures);
        // Needs 1 or 2 peaks in the last-month window and no high average. For example, lastMonthPeaks = 2
        // gives true, while 0 or 3 gives false.
        boolean isolatedHypertension = !bpHt && lastMonthPeaks > 0 && lastMonthPeaks < 3; 
        
        // The age test is strict, so a user aged exactly 35 is not flagged. Diagnosed hypertension
        // comes from one fixed disease entry code. Each window's emptiness becomes its "within"
        // flag, which the tree pairs with the flag derived from that same window.
        return getHypertensionScreening(
            builder
                .withUserOver35(user.getAge() > 35)
                .withHypertension(user.hasDiseaseEntry("D3-02000"))
                .withCompleteMedicalHistory(user.hasCompletedCardioMedicalHistory())
                .withAnyCardiovascularFamilialHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_FAMILY_ENTRIES))
                .withAnyCardiovascularPersonalHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_PERSONAL_ENTRIES_WITHOUT_SMOKING))
                .withAnyCardiovascularPersonalHistoryMedication(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_PERSONAL_MEDICATION_ENTRIES))
                .withLastIMCOver25(overweight)
                .withBloodPressureWithinLastThreeYears(!last3YearsOfBloodPressure.isEmpty())
                .withBloodPressureWithinLastSixMonths(!lastSixMonthsMeasures.isEmpty())
                .withBloodPressureWithinLastMonth(!lastMonthMeasures.isEmpty())
                .withHighBloodPressure(bpHt)
                .withBloodPressurePeak(bloodPressurePeak)
                .withIsolatedHypertension(isolatedHypertension)
                .build());
        
    }
    
    /**
     * Returns the first match in this order: diagnosed hypertension, split by whether any reading
     * exists in three years. Then, when readings exist: high average, peaks with six-month data,
     * isolated hypertension with last-month data, and otherwise the optional text with values.
     * Without readings, having any risk factor takes precedence over whether the medical history
     * is complete.
     */
    public HypertensionScreeningTexts getHypertensionScreening(HypertensionScreeningCriteria criteria) {
        if (criteria.hasHypertension()) {
            if (criteria.hasBloodPressureWithinLastThreeYears()) {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_hypertension_with_data_title, R.string.hypertension_screening_hypertension_with_data);
            } else {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_hypertension_without_data_title, R.string.hypertension_screening_hypertension_without_data);
            }
        }
        
        // Reached only without diagnosed hypertension. The order of the inner checks settles
        // overlaps, so a user with both the peak and the isolated flags gets the peak texts.
        if (criteria.hasBloodPressureWithinLastThreeYears()) {
            if (criteria.hasHighBloodPressure()) {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_with_high_blood_pressure_title, R.string.hypertension_screening_with_high_blood_pressure);
            } else if (criteria.hasBloodPressureWithinLastSixMonths() && criteria.hasBloodPressurePeak()) {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_with_blood_pressure_peak_title, R.string.hypertension_screening_with_blood_pressure_peak);
            } else if (criteria.hasBloodPressureWithinLastMonth() && criteria.hasIsolatedHypertension()) {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_with_isolated_hypertension_title, R.string.hypertension_screening_with_isolated_hypertension);
            } else {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_optional_title, R.string.hypertension_screening_optional_with_blood_pressure_values);
            }
        }
        // Any single factor is enough: age over 35, cardiovascular family or personal history,
        // related medication, or an IMC of at least 25.
        final boolean hasRisk = criteria.isOver35YearOld()
        ||
        criteria.hasAnyCardiovascularFamilialHistory()
        ||
        criteria.hasAnyCardiovascularPersonalHistory()
        ||
        criteria.hasAnyCardiovascularPersonalHistoryMedication()
        ||
        criteria.hasLastIMCOver25();
        // Without risk factors, the texts depend on whether the cardio medical history was
        // completed: a complete history gives the optional no-values texts, and an incomplete one
        // gives the texts asking to complete it.
        if (!hasRisk) {
            
            if (criteria.hasCompleteMedicalHistory()) {
                return new HypertensionScreeningTexts(R.string.hypertension_screening_optional_title, R.string.hypertension_screening_optional_without_blood_pressure_values);
            } else {
                
                return new HypertensionScreeningTexts(R.string.hypertension_screening_medical_history_uncompleted_title, R.string.hypertension_screening_medical_history_uncompleted);
            }
        }
        // Reached for every user who has at least one risk factor and no readings, whatever the
        // value of hasCompleteMedicalHistory.
        return new HypertensionScreeningTexts(R.string.hypertension_screening_medical_history_completed_title, R.string.hypertension_screening_medical_history_completed);
    }
    
    
    
}
