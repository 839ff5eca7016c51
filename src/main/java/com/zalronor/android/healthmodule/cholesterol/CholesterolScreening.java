/*
 * Picks the title and description string resources for cholesterol screening advice from a user's
 * profile and latest measurements. The first getCholesterolScreening overload turns the user data
 * and the optional last blood pressure and weight readings into boolean flags, collects them in a
 * CriteriaBuilder and builds an immutable Criteria. It then passes that Criteria to the second
 * overload, which checks the flags in a fixed priority order and returns the first matching
 * ScreeningTexts. Builder flags start as false, so any flag never set counts as absent.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;

public class CholesterolScreening {

    /**
     * Derives every flag from its inputs and hands them to the Criteria overload, so the decision
     * rules live in one place. Missing optionals make the related flags false rather than failing.
     * The age cut-offs in the chain are inclusive: a male aged exactly 40 or a female aged exactly
     * 50 qualifies, while a female aged 45 does not.
     */
    public ScreeningTexts getCholesterolScreening(final UserData user, final Optional<BloodPressureData> lastBloodPressure, final Optional<WeightData> lastWeightData) {
        final CriteriaBuilder builder = new CriteriaBuilder();
        // Either value is enough, and both comparisons are inclusive: 140/70 and 120/90 both set
        // the flag, while 139/89 does not. With no reading the flag is false and get() is never
        // called.
        final boolean lastBloodPressureOver140SysOr90Dia = lastBloodPressure.isPresent() &&
                (lastBloodPressure.get().getSystolicPressure() >= 140 || lastBloodPressure.get().getDiastolicPressure() >= 90);
        // Also inclusive: an IMC of exactly 25.0 sets the flag, 24.9 does not, and missing weight
        // data gives false.
        final boolean lastIMCOver25 = lastWeightData.isPresent() && lastWeightData.get().getIMC() >= 25d;
        // SNOMED entries: hypercholesterolemia and high blood pressure
        final Criteria criteria = builder.withCholesterol(user.hasDiseaseEntry("D6-60010"))
                .withDiabetes(user.hasDiabetes())
                .withHypertension(user.hasDiseaseEntry("D3-02000"))
                .withMaleOver40(user.isMale() && user.getAge() >= 40)
                .withFemaleOver50(user.isFemale() && user.getAge() >= 50)
                .withLastIMCOver25(lastIMCOver25)
                .withLastBloodPressureOver140SysOr90Dia(lastBloodPressureOver140SysOr90Dia)
                .withAnyCardiovascularFamilialHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_FAMILY_ENTRIES))
                .withAnyCardiovascularPersonalHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_PERSONAL_ENTRIES_WITHOUT_SMOKING))
                .withSmoker(user.isSmoker())
                .withCompleteMedicalHistory(user.hasCompletedCardioMedicalHistory())
                .withMale(user.getGender().equals(UserGender.MALE))
                .build();
        // The result carries only resource ids, and the caller resolves them to text.
        return getCholesterolScreening(criteria);
    }

    /**
     * The first true branch wins, so the order of the checks is the rule itself. For example, a
     * user who has diabetes and also smokes gets the diabetes/hypertension texts and never the
     * other-risks texts. Reordering the branches changes the advice users see.
     */
    public ScreeningTexts getCholesterolScreening(final Criteria criteria) {
        // A known hypercholesterolemia entry outranks every other flag, including missing history.
        if (criteria.hasCholesterol()) {
            return new ScreeningTexts(R.string.cholesterol_screening_cholesterol_history_title,
                    R.string.cholesterol_screening_cholesterol_history);
        }
        // Either condition alone selects this pair.
        if (criteria.hasDiabetes() || criteria.hasHypertension()) {
            return new ScreeningTexts(R.string.cholesterol_screening_diabetes_or_hypertension_history_title,
                    R.string.cholesterol_screening_diabetes_or_hypertension_history);
        }
        // Any single one of these seven risk flags is enough. Sex matters only inside this branch:
        // it picks the male or female description, while both share one title.
        if (criteria.isMaleOver40() || criteria.isFemaleOver50() ||
                criteria.hasLastIMCOver25() || criteria.hasLastBloodPressureOver140SysOr90Dia() ||
                criteria.hasAnyCardiovascularFamilialHistory() ||
                criteria.hasAnyCardiovascularPersonalHistory() || criteria.isSmoker()) {
            // A false isMale covers every non-male gender value, and all of them get the female
            // wording.
            if (criteria.isMale()) {
                return new ScreeningTexts(R.string.cholesterol_screening_other_risks_history_title,
                        R.string.cholesterol_screening_other_risks_history_male);
            } else {
                return new ScreeningTexts(R.string.cholesterol_screening_other_risks_history_title,
                        R.string.cholesterol_screening_other_risks_history_female);
            }
        }
        // Reached only when no history or risk flag is set. The completeness of the cardio history
        // then decides between the two remaining pairs.
        if (!criteria.hasCompleteMedicalHistory()) {
            return new ScreeningTexts(R.string.cholesterol_screening_uncomplete_history_title,
                    R.string.cholesterol_screening_uncomplete_history);
        }
        // Final fallback: no risk factors and a completed history.
        return new ScreeningTexts(R.string.cholesterol_screening_complete_history_title,
                R.string.cholesterol_screening_complete_history);

    }

    /**
     * Immutable pair of Android string resource ids, title first and description second. It holds
     * no text itself.
     */
    public static class ScreeningTexts {
        public final int titleId;
        public final int descriptionId;

        public ScreeningTexts(final int titleId, final int descriptionId) {
            this.titleId = titleId;
            this.descriptionId = descriptionId;
        }
    }

    /**
     * Immutable snapshot of the twelve screening flags. The constructor is private, so instances
     * come only from CriteriaBuilder.build.
     */
    private static class Criteria {
        private final boolean hasCholesterol;
        private final boolean hasDiabetes;
        private final boolean hasHypertension;
        private final boolean isMaleOver40;
        private final boolean isFemaleOver50;
        private final boolean hasLastIMCOver25;
        private final boolean hasLastBloodPressureOver140SysOr90Dia;
        private final boolean hasAnyCardiovascularPersonalHistory;
        private final boolean hasAnyCardiovascularFamilialHistory;
        private final boolean isSmoker;
        private final boolean hasCompleteMedicalHistory;
        private final boolean isMale;

        /**
         * Copies each builder field by value, so later changes to the builder do not affect an
         * already built Criteria. The builder's lastBloodPressureOver140SysOr90Dia is stored here
         * as hasLastBloodPressureOver140SysOr90Dia.
         */
        private Criteria(final CriteriaBuilder builder) {
            this.hasCholesterol = builder.hasCholesterol;
            this.hasDiabetes = builder.hasDiabetes;
            this.hasHypertension = builder.hasHypertension;
            this.isMaleOver40 = builder.isMaleOver40;
            this.isFemaleOver50 = builder.isFemaleOver50;
            this.hasLastIMCOver25 = builder.hasLastIMCOver25;
            this.hasLastBloodPressureOver140SysOr90Dia = builder.lastBloodPressureOver140SysOr90Dia;
            this.hasAnyCardiovascularPersonalHistory = builder.hasAnyCardiovascularPersonalHistory;
            this.hasAnyCardiovascularFamilialHistory = builder.hasAnyCardiovascularFamilialHistory;
            this.isSmoker = builder.isSmoker;
            this.hasCompleteMedicalHistory = builder.hasCompleteMedicalHistory;
            this.isMale = builder.isMale;
        }

        public boolean hasCholesterol() {
            return hasCholesterol;
        }

        public boolean hasDiabetes() {
            return hasDiabetes;
        }

        public boolean hasHypertension() {
            return hasHypertension;
        }

        public boolean isMaleOver40() {
            return isMaleOver40;
        }

        public boolean isFemaleOver50() {
            return isFemaleOver50;
        }

        public boolean hasLastIMCOver25() {
            return hasLastIMCOver25;
        }

        public boolean hasLastBloodPressureOver140SysOr90Dia() {
            return hasLastBloodPressureOver140SysOr90Dia;
        }

        public boolean hasAnyCardiovascularPersonalHistory() {
            return hasAnyCardiovascularPersonalHistory;
        }

        public boolean hasAnyCardiovascularFamilialHistory() {
            return hasAnyCardiovascularFamilialHistory;
        }

        public boolean isSmoker() {
            return isSmoker;
        }

        public boolean isMale() {
            return isMale;
        }

        public boolean hasCompleteMedicalHistory() {
            return hasCompleteMedicalHistory;
        }

    }

    /**
     * Mutable fluent builder in which each with-method overwrites one flag and returns the same
     * instance. Calls can therefore chain in any order, a repeated call keeps its last value, and
     * any flag not set stays false.
     */
    static class CriteriaBuilder {
        private boolean hasCholesterol;
        private boolean hasDiabetes;
        private boolean hasHypertension;
        private boolean isMaleOver40;
        private boolean isFemaleOver50;
        private boolean hasLastIMCOver25;
        private boolean lastBloodPressureOver140SysOr90Dia;
        private boolean hasAnyCardiovascularPersonalHistory;
        private boolean hasAnyCardiovascularFamilialHistory;
        private boolean isSmoker;
        private boolean hasCompleteMedicalHistory;
        private boolean isMale;

        public CriteriaBuilder() {
        }

        public CriteriaBuilder withCholesterol(final boolean hasCholesterol) {
            this.hasCholesterol = hasCholesterol;
            return this;
        }

        public CriteriaBuilder withDiabetes(final boolean hasDiabetes) {
            this.hasDiabetes = hasDiabetes;
            return this;
        }

        public CriteriaBuilder withHypertension(final boolean hasHypertension) {
            this.hasHypertension = hasHypertension;
            return this;
        }

        public CriteriaBuilder withMaleOver40(final boolean isMaleOver40) {
            this.isMaleOver40 = isMaleOver40;
            return this;
        }

        public CriteriaBuilder withFemaleOver50(final boolean isFemaleOver50) {
            this.isFemaleOver50 = isFemaleOver50;
            return this;
        }

        public CriteriaBuilder withLastIMCOver25(final boolean hasLastIMCOver25) {
            this.hasLastIMCOver25 = hasLastIMCOver25;
            return this;
        }

        public CriteriaBuilder withLastBloodPressureOver140SysOr90Dia(final boolean lastBloodPressureOver140SysOr90Dia) {
            this.lastBloodPressureOver140SysOr90Dia = lastBloodPressureOver140SysOr90Dia;
            return this;
        }

        public CriteriaBuilder withAnyCardiovascularPersonalHistory(final boolean hasAnyCardiovascularPersonalHistory) {
            this.hasAnyCardiovascularPersonalHistory = hasAnyCardiovascularPersonalHistory;
            return this;
        }

        public CriteriaBuilder withAnyCardiovascularFamilialHistory(final boolean hasAnyCardiovascularFamilialHistory) {
            this.hasAnyCardiovascularFamilialHistory = hasAnyCardiovascularFamilialHistory;
            return this;
        }

        public CriteriaBuilder withSmoker(final boolean isSmoker) {
            this.isSmoker = isSmoker;
            return this;
        }

        public CriteriaBuilder withMale(final boolean isMale) {
            this.isMale = isMale;
            return this;
        }


        public CriteriaBuilder withCompleteMedicalHistory(final boolean hasCompleteMedicalHistory) {
            this.hasCompleteMedicalHistory = hasCompleteMedicalHistory;
            return this;
        }

        /**
         * May be called more than once; each call returns a separate snapshot of the flags at that
         * moment.
         */
        public Criteria build() {
            return new Criteria(this);
        }


    }

}
