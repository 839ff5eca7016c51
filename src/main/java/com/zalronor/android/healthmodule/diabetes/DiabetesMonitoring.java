/*
 * Picks a diabetes follow-up message and an HbA1c goal from a user's profile and their glycated
 * and glucose measures. DiabetesMonitoringCriteriaBuilder.buildFrom sorts both lists newest first.
 * It then reduces the user data and the lists to a DiabetesMonitoringCriteria holding the latest
 * measures and a set of boolean flags. getDiabetesMonitoring walks those flags through an ordered
 * chain of cases and returns a DiabetesMonitoringResult of Android string resource ids.
 * getGlycatedThreshold walks a similar chain and returns the numeric goal. The public overloads
 * take raw user data and lists, while the package-private overloads take ready-made criteria,
 * which the builder can also fill by hand.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class DiabetesMonitoring {
  /**
   * Only static members are used, and the private constructor keeps the class from being
   * instantiated.
   */
  private DiabetesMonitoring() {
  }

  /**
   * Immutable snapshot of the inputs the decision chains read, created through
   * DiabetesMonitoringCriteriaBuilder because the constructor is protected; the fields are final,
   * but the BiologyData objects are shared references taken from the builder.
   */
  public static class DiabetesMonitoringCriteria {

    /**
     * Newest entry of each list after the date-descending sort in buildFrom, or null when that
     * list is empty.
     */
    public final BiologyData lastGlycatedMeasure;
    public final BiologyData lastGlucoseMeasure;

    /**
     * True when the matching list passed to buildFrom was non-empty; buildFrom checks only
     * emptiness and applies no date filter of its own.
     */
    public final boolean hasGlycatedMeasureWithinLastThreeYears;
    public final boolean hasGlucoseMeasureWithinLastThreeYears;
    /**
     * The age tests in buildFrom are inclusive: a male aged exactly 73 sets isMaleOlderThan73, a
     * female aged 80 sets isFemaleOlderThan80, and any user aged 70 sets isUserOlderThan70.
     */
    public final boolean isMaleOlderThan73;
    public final boolean isFemaleOlderThan80;
    public final boolean isUserOlderThan70;
    /**
     * buildFrom sets at most one of these three flags, and none for a user without diabetes; the
     * more-than-5 flag is set only for the five-to-ten-year timing, so the more-than-ten timing
     * sets hasDiabetesForMoreThan10years alone.
     */
    public final boolean hasDiabetesForLessThan5years;
    public final boolean hasDiabetesForMoreThan5years;
    public final boolean hasDiabetesForMoreThan10years;
    public final boolean hasAnyPersonalCardiovascularMedicalHistory;
    public final boolean hasAnyPersonalLifeStyleMedicalHistory;
    public final boolean hasKidneyFailure;
    public final boolean isLastGlucoseMeasureFasting;

    /**
     * Copies every builder field once, so later changes to the builder do not affect this
     * instance; hasKidneyFailure is read from the builder's hasRenalFailure field.
     */
    protected DiabetesMonitoringCriteria(DiabetesMonitoringCriteriaBuilder diabetesMonitoringCriteriaBuilder) {
      this.lastGlycatedMeasure = diabetesMonitoringCriteriaBuilder.lastGlycatedMeasure;
      this.lastGlucoseMeasure = diabetesMonitoringCriteriaBuilder.lastGlucoseMeasure;
      this.hasGlycatedMeasureWithinLastThreeYears = diabetesMonitoringCriteriaBuilder.hasGlycatedMeasureWithinLastThreeYears;
      this.hasGlucoseMeasureWithinLastThreeYears = diabetesMonitoringCriteriaBuilder.hasGlucoseMeasureWithinLastThreeYears;
      this.isMaleOlderThan73 = diabetesMonitoringCriteriaBuilder.isMaleOlderThan73;
      this.isFemaleOlderThan80 = diabetesMonitoringCriteriaBuilder.isFemaleOlderThan80;
      this.isUserOlderThan70 = diabetesMonitoringCriteriaBuilder.isUserOlderThan70;
      this.hasDiabetesForLessThan5years = diabetesMonitoringCriteriaBuilder.hasDiabetesForLessThan5years;
      this.hasDiabetesForMoreThan5years = diabetesMonitoringCriteriaBuilder.hasDiabetesForMoreThan5years;
      this.hasDiabetesForMoreThan10years = diabetesMonitoringCriteriaBuilder.hasDiabetesForMoreThan10years;
      this.hasAnyPersonalCardiovascularMedicalHistory = diabetesMonitoringCriteriaBuilder.hasAnyPersonalCardiovascularMedicalHistory;
      this.hasAnyPersonalLifeStyleMedicalHistory = diabetesMonitoringCriteriaBuilder.hasAnyPersonalLifeStyleMedicalHistory;
      this.hasKidneyFailure = diabetesMonitoringCriteriaBuilder.hasRenalFailure;
      this.isLastGlucoseMeasureFasting = diabetesMonitoringCriteriaBuilder.isLastGlucoseMeasureFasting;
    }

    /**
     * Mutable, chainable builder; any field never set keeps the Java default, false for flags and
     * null for measures, and build can be called again to take another independent snapshot.
     */
    public static class DiabetesMonitoringCriteriaBuilder {
      public BiologyData lastGlycatedMeasure;
      public BiologyData lastGlucoseMeasure;

      public boolean hasGlycatedMeasureWithinLastThreeYears;
      public boolean hasGlucoseMeasureWithinLastThreeYears;
      public boolean isMaleOlderThan73;
      public boolean isFemaleOlderThan80;
      public boolean isUserOlderThan70;
      public boolean hasDiabetesForLessThan5years;
      public boolean hasDiabetesForMoreThan5years;
      public boolean hasDiabetesForMoreThan10years;
      public boolean hasAnyPersonalCardiovascularMedicalHistory;
      public boolean hasAnyPersonalLifeStyleMedicalHistory;
      public boolean hasRenalFailure;
      public boolean isLastGlucoseMeasureFasting;


      public DiabetesMonitoringCriteriaBuilder withLastGlycatedMeasure(BiologyData glycatedMeasure) {
        this.lastGlycatedMeasure = glycatedMeasure;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withLastGlucoseMeasure(BiologyData glucoseMeasure) {
        this.lastGlucoseMeasure = glucoseMeasure;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withMaleOlderThan73(boolean isMaleOlderThan73) {
        this.isMaleOlderThan73 = isMaleOlderThan73;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withFemaleOlderThan80(boolean isFemaleOlderThan80) {
        this.isFemaleOlderThan80 = isFemaleOlderThan80;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withUserOlderThan70(boolean isUserOlderThan70) {
        this.isUserOlderThan70 = isUserOlderThan70;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withDiabetesForLessThan5years(boolean hasDiabetesForLessThan5years) {
        this.hasDiabetesForLessThan5years = hasDiabetesForLessThan5years;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withDiabetesForMoreThan5years(boolean hasDiabetesForMoreThan5years) {
        this.hasDiabetesForMoreThan5years = hasDiabetesForMoreThan5years;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withDiabetesForMoreThan10years(boolean hasDiabetesForMoreThan10years) {
        this.hasDiabetesForMoreThan10years = hasDiabetesForMoreThan10years;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withAnyPersonalCardiovascularMedicalHistory(boolean hasAnyPersonalCardiovascularMedicalHistory) {
        this.hasAnyPersonalCardiovascularMedicalHistory = hasAnyPersonalCardiovascularMedicalHistory;
        return this;
      }
      public DiabetesMonitoringCriteriaBuilder withAnyPersonalLifeStyleMedicalHistory(boolean hasAnyPersonalLifeStyleMedicalHistory) {
        this.hasAnyPersonalLifeStyleMedicalHistory = hasAnyPersonalLifeStyleMedicalHistory;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withRenalFailure(boolean hasRenalFailure) {
        this.hasRenalFailure = hasRenalFailure;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withGlycatedMeasureWithinLastThreeYears(boolean glycatedMeasureWithinLastThreeYears) {
        this.hasGlycatedMeasureWithinLastThreeYears = glycatedMeasureWithinLastThreeYears;
        return this;
      }

      public DiabetesMonitoringCriteriaBuilder withGlucoseMeasureWithinLastThreeYears(boolean glucoseMeasureWithinLastThreeYears) {
        this.hasGlucoseMeasureWithinLastThreeYears = glucoseMeasureWithinLastThreeYears;
        return this;
      }
      public DiabetesMonitoringCriteriaBuilder withLastGlucoseMeasureFasting(boolean isLastGlucoseFasting) {
        this.isLastGlucoseMeasureFasting = isLastGlucoseFasting;
        return this;
      }

      public DiabetesMonitoringCriteria build() {
        return new DiabetesMonitoringCriteria(this);
      }

      /**
       * Derives every criterion from the user and the two lists. Both lists must be non-null and
       * mutable, because Collections.sort reorders them in place and the caller sees the new order
       * afterwards.
       */
      static DiabetesMonitoringCriteria buildFrom(UserData user, List<BiologyData> last3YearsOfGlycatedMeasure, List<BiologyData> last3YearsOfGlucoseMeasure) {
        // Newest first, so index 0 of each list is the latest measure used below.
        Collections.sort(last3YearsOfGlucoseMeasure, BiologyData.byDateDesc());
        Collections.sort(last3YearsOfGlycatedMeasure, BiologyData.byDateDesc());

        // diabetes entry from the medical history, looked up by either of the two diabetes codes
        DiseaseItem diseaseItem = user.getMedicalHistoryDiseaseEntry("DB-61010");
        if(diseaseItem == null ) {
          diseaseItem = user.getMedicalHistoryDiseaseEntry("DB-61030");
        }

        final String timing = diseaseItem != null ? diseaseItem.getTiming() : null;
        // When the timing string is not a key of timingMap, timingId is -1, which matches neither
        // timing resource, so both duration booleans below are false.
        final int timingId = MedicalHistoryConstants.timingMap.containsKey(timing) ? MedicalHistoryConstants.timingMap.get(timing) : -1;

        // Only these two timing values are told apart. Any other timing, or -1, leaves both false,
        // so with hasDiabetes() true only hasDiabetesForLessThan5years is set.
        final boolean hasDiabetesBetween5and10Years = timingId == R.string.personal_medical_history_timing_between_five_and_ten_years;
        final boolean hasDiabetesForMoreThan10years = timingId == R.string.personal_medical_history_timing_more_then_ten_years;

        // The fasting flag is read only from the newest glucose measure and is false when the list
        // is empty.
        final BiologyData lastGlucoseMeasure = !last3YearsOfGlucoseMeasure.isEmpty() ? last3YearsOfGlucoseMeasure.get(0) : null;
        final boolean isLastGlucoseMeasureFasting = lastGlucoseMeasure != null ? BiologyUtils.isGlucoseFasting(lastGlucoseMeasure) : false;

        // Each flag is set once; the three duration flags are also gated by user.hasDiabetes(),
        // and the renal failure flag comes from a single disease entry code.
        return new DiabetesMonitoringCriteriaBuilder()
          .withLastGlycatedMeasure(!last3YearsOfGlycatedMeasure.isEmpty() ? last3YearsOfGlycatedMeasure.get(0) : null)
          .withLastGlucoseMeasure(!last3YearsOfGlucoseMeasure.isEmpty() ? last3YearsOfGlucoseMeasure.get(0) : null)
          .withGlucoseMeasureWithinLastThreeYears(!last3YearsOfGlucoseMeasure.isEmpty())
          .withGlycatedMeasureWithinLastThreeYears(!last3YearsOfGlycatedMeasure.isEmpty())
          .withLastGlucoseMeasureFasting(isLastGlucoseMeasureFasting)
          .withMaleOlderThan73(user.isMale() && user.getAge() >= 73)
          .withFemaleOlderThan80(user.isFemale() && user.getAge() >= 80)
          .withUserOlderThan70(user.getAge() >= 70)
          .withDiabetesForLessThan5years(user.hasDiabetes() && !hasDiabetesBetween5and10Years && !hasDiabetesForMoreThan10years)
          .withDiabetesForMoreThan5years(user.hasDiabetes() && hasDiabetesBetween5and10Years)
          .withDiabetesForMoreThan10years(user.hasDiabetes() && hasDiabetesForMoreThan10years)
          .withAnyPersonalCardiovascularMedicalHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.PERSONAL_CARDIOVASCULAR_DISEASES_ENTRIES))
          .withAnyPersonalLifeStyleMedicalHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_PERSONAL_DAILY_LIFE_ENTRIES))
          .withRenalFailure(user.hasDiseaseEntry("D7-11010"))
          .build();
      }
    }

    /**
     * Returns true when there is no glycated measure or the latest one is dated more than 90 days
     * before now, else false; example: a measure 100 days old gives true, one 30 days old gives
     * false.
     */
    public boolean hasGlycatedHemoglobinIn90Days() {
      return lastGlycatedMeasure == null || lastGlycatedMeasure.getDate().isBefore(DateTime.now().minusDays(90));
    }
  }

  /**
   * Output of getDiabetesMonitoring: titleId and descriptionIdList hold Android string resource
   * ids, the list in the order entries were added, and the list reference is stored as given.
   */
  public static class DiabetesMonitoringResult {
    public final int titleId;
    public final List<Integer> descriptionIdList;

    public DiabetesMonitoringResult(int titleId, List<Integer> descriptionIdList) {
      this.titleId = titleId;
      this.descriptionIdList = descriptionIdList;
    }
  }

  /**
   * Builds criteria from the raw inputs, sorting the caller's lists in place, and delegates to the
   * criteria overload.
   */
  public static Double getGlycatedThreshold(UserData user, List<BiologyData> last3YearsOfGlycatedMeasure, List<BiologyData> last3YearsOfGlucoseMeasure) {
    return getGlycatedThreshold(DiabetesMonitoringCriteria.DiabetesMonitoringCriteriaBuilder.buildFrom(user, last3YearsOfGlycatedMeasure, last3YearsOfGlucoseMeasure));
  }

  /**
   * Returns 6.5 unless a glycated measure exists; only then does the priority chain below pick
   * 9.0, 8.0, 7.0 or 6.5, with the first matching branch winning.
   */
  static Double getGlycatedThreshold(DiabetesMonitoringCriteria diabetesMonitoringCriteria) {
    Double ret = 6.5;
    if(diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears) {
      final boolean noGlucoseMeasure = !diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears;
      // Elderly here means the male-73 or female-80 flag. Lifestyle risk is tested before
      // cardiovascular risk, so an elderly user with both histories gets 9.0, not 8.0.
      final boolean isUserAtLifeStyleRisk = (diabetesMonitoringCriteria.isMaleOlderThan73 || diabetesMonitoringCriteria.isFemaleOlderThan80) && diabetesMonitoringCriteria.hasAnyPersonalLifeStyleMedicalHistory;
      final boolean isUserAtCardiovascularRisk = (diabetesMonitoringCriteria.isMaleOlderThan73 || diabetesMonitoringCriteria.isFemaleOlderThan80)  && (diabetesMonitoringCriteria.hasAnyPersonalCardiovascularMedicalHistory || diabetesMonitoringCriteria.hasDiabetesForMoreThan10years || diabetesMonitoringCriteria.hasKidneyFailure);
      // Does not depend on age and is checked after both elderly tests; example: a 60-year-old
      // with cardiovascular history and both kinds of measure gets 7.0.
      final boolean isUserAtRiskOfMetabolicComplication =  diabetesMonitoringCriteria.hasAnyPersonalCardiovascularMedicalHistory || diabetesMonitoringCriteria.hasDiabetesForMoreThan5years;

      // Example: a woman aged 82 with lifestyle history and both kinds of measure gets 9.0, while
      // the same woman without any glucose measure gets 6.5 from this first branch.
      if(noGlucoseMeasure) {
        /* No glucose measure : default goal */
        ret = 6.5;
      } else if(isUserAtLifeStyleRisk) {
        /* Elderly user with lifestyle history : goal 9 */
        ret = 9.0;
      } else if (isUserAtCardiovascularRisk) {
        /* Elderly user at cardiovascular risk : goal 8 */
        ret = 8.0;
      } else if (isUserAtRiskOfMetabolicComplication) {
        /* Cardiovascular history or diabetes for more than 5 years : goal 7 */
        ret = 7.0;
      } else if(diabetesMonitoringCriteria.hasDiabetesForLessThan5years && diabetesMonitoringCriteria.isUserOlderThan70) {
        /* Diabetes for less than 5 years, user aged 70 or more : goal 7 */
        ret = 7.0;
      } else {
        /* Default goal */
        ret = 6.5;
      }
    }
    return ret;
  }

  /**
   * Same entry pattern as the public getGlycatedThreshold: the caller's lists are reordered newest
   * first before the case chain runs.
   */
  public static DiabetesMonitoringResult getDiabetesMonitoring(UserData user, List<BiologyData> last3YearsOfGlycatedMeasure, List<BiologyData> last3YearsOfGlucoseMeasure) {
    return getDiabetesMonitoring(DiabetesMonitoringCriteria.DiabetesMonitoringCriteriaBuilder.buildFrom(user, last3YearsOfGlycatedMeasure, last3YearsOfGlucoseMeasure));
  }

  /**
   * Case 9 result, also returned by aboveThresholdOrDefault whenever the latest HbA1c is missing
   * or under the goal; a fresh list is built on each call.
   */
  public static DiabetesMonitoringResult defaultCaseDescription() {
    return new DiabetesMonitoringResult(R.string.diabetes_monitoring_case9_title, Lists.newArrayList(R.string.diabetes_monitoring_case9_text, R.string.diabetes_monitoring_screening_text));
  }

  /**
   * Returns the given title with the case text followed by the screening text when the latest
   * glycated value reaches the threshold, otherwise the default result.
   */
  public static DiabetesMonitoringResult aboveThresholdOrDefault(int titleId, int descriptionId, BiologyData lastGlycatedHemoglobinIn3Years, double
    threshold) {
    // The comparison is inclusive; with threshold 7, a value of 7.0 or 7.2 gives the case result,
    // while 6.8 or a null measure gives defaultCaseDescription().
    if(lastGlycatedHemoglobinIn3Years != null && lastGlycatedHemoglobinIn3Years.asDouble() >= threshold) {
      return new DiabetesMonitoringResult(titleId, Lists.newArrayList(descriptionId, R.string.diabetes_monitoring_screening_text));
    }
    return defaultCaseDescription();
  }

  /**
   * Branches are tested in order and the first match wins; cases 0 to 3 fill ret and titleId and
   * fall through to the final return, while cases 4 to 9 return their result directly.
   */
  static DiabetesMonitoringResult getDiabetesMonitoring(DiabetesMonitoringCriteria diabetesMonitoringCriteria) {
    final List<Integer> ret = Lists.newArrayList();
    int titleId;

    // The first six branches split on which kinds of measure exist. With criteria from buildFrom
    // and a non-null newest glucose entry, neither kind gives case 0, glucose alone gives a case
    // from 1.1 to 2.2, and glycated alone gives case 3. The later cases are therefore reached only
    // with both flags set.
    if(!diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears && !diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears) {
      // CASE 0
      ret.add(R.string.diabetes_monitoring_objectives_text);
      titleId = R.string.diabetes_monitoring_case0_title;
    } else if(!diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears && diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears
      && diabetesMonitoringCriteria.isLastGlucoseMeasureFasting && diabetesMonitoringCriteria.lastGlucoseMeasure != null && DiabetesUtils.convertGlucose(diabetesMonitoringCriteria.lastGlucoseMeasure) >= 126) {
      // CASE 1.1
      ret.add(R.string.diabetes_monitoring_case1_1_text);
      // Glucose-only cases compare the value from DiabetesUtils.convertGlucose with 126 when
      // fasting and 140 otherwise, inclusive on the high side; example: fasting 126 gives case
      // 1.1, fasting 125 gives case 2.1, non-fasting 139 gives case 2.2. Each adds its own text
      // before the shared objectives text.
      ret.add(R.string.diabetes_monitoring_objectives_text);
      titleId = R.string.diabetes_monitoring_case1_1_title;
    } else if(!diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears && diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears
      && !diabetesMonitoringCriteria.isLastGlucoseMeasureFasting && diabetesMonitoringCriteria.lastGlucoseMeasure != null && DiabetesUtils.convertGlucose(diabetesMonitoringCriteria.lastGlucoseMeasure) >= 140) {
      // CASE 1.2
      ret.add(R.string.diabetes_monitoring_case1_2_text);
      ret.add(R.string.diabetes_monitoring_objectives_text);
      titleId = R.string.diabetes_monitoring_case1_2_title;
    } else if(!diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears && diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears
      && diabetesMonitoringCriteria.isLastGlucoseMeasureFasting && diabetesMonitoringCriteria.lastGlucoseMeasure != null && DiabetesUtils.convertGlucose(diabetesMonitoringCriteria.lastGlucoseMeasure) < 126 ) {
      // CASE 2.1
      ret.add(R.string.diabetes_monitoring_case2_1_text);
      ret.add(R.string.diabetes_monitoring_objectives_text);
      titleId = R.string.diabetes_monitoring_case2_1_title;
    } else if(!diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears && diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears
      && !diabetesMonitoringCriteria.isLastGlucoseMeasureFasting && diabetesMonitoringCriteria.lastGlucoseMeasure != null && DiabetesUtils.convertGlucose(diabetesMonitoringCriteria.lastGlucoseMeasure) < 140 ) {
      // CASE 2.2
      ret.add(R.string.diabetes_monitoring_case2_2_text);
      ret.add(R.string.diabetes_monitoring_objectives_text);
      titleId = R.string.diabetes_monitoring_case2_2_title;
    } else if(diabetesMonitoringCriteria.hasGlycatedMeasureWithinLastThreeYears && !diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears) {
      // The 6.5 cut-off is inclusive: 6.5 picks the case 3.1 title, 6.4 or a null measure picks
      // 3.2, and the description is the same either way.
      titleId = (diabetesMonitoringCriteria.lastGlycatedMeasure != null && diabetesMonitoringCriteria.lastGlycatedMeasure.asDouble() >= 6.5) ? R.string.diabetes_monitoring_case3_1_title : R.string.diabetes_monitoring_case3_2_title;
      // CASE 3
      ret.add(R.string.diabetes_monitoring_case3_text);
    } else if((diabetesMonitoringCriteria.isMaleOlderThan73 || diabetesMonitoringCriteria.isFemaleOlderThan80) && diabetesMonitoringCriteria.hasAnyPersonalLifeStyleMedicalHistory && diabetesMonitoringCriteria.hasGlucoseMeasureWithinLastThreeYears) {
      /* Case 4 : elderly user with lifestyle history : goal 9 */
      return aboveThresholdOrDefault(R.string.diabetes_monitoring_case4_to_8_title, R.string.diabetes_monitoring_case4_text, diabetesMonitoringCriteria.lastGlycatedMeasure, 9);
    } else if((diabetesMonitoringCriteria.isMaleOlderThan73 || diabetesMonitoringCriteria.isFemaleOlderThan80)  && (diabetesMonitoringCriteria.hasAnyPersonalCardiovascularMedicalHistory || diabetesMonitoringCriteria.hasDiabetesForMoreThan10years || diabetesMonitoringCriteria.hasKidneyFailure)) {
      /* Case 5 : elderly user at cardiovascular risk : goal 8 */
      return aboveThresholdOrDefault(R.string.diabetes_monitoring_case4_to_8_title, R.string.diabetes_monitoring_case5_text, diabetesMonitoringCriteria.lastGlycatedMeasure, 8);
    } else if(diabetesMonitoringCriteria.hasAnyPersonalCardiovascularMedicalHistory || diabetesMonitoringCriteria.hasDiabetesForMoreThan5years) {
      /* Case 6 : cardiovascular history or diabetes for more than 5 years : goal 7 */
      return aboveThresholdOrDefault(R.string.diabetes_monitoring_case4_to_8_title, R.string.diabetes_monitoring_case6_or_8_text, diabetesMonitoringCriteria.lastGlycatedMeasure, 7);
    } else if(diabetesMonitoringCriteria.hasDiabetesForLessThan5years && !diabetesMonitoringCriteria.isUserOlderThan70) {
      /* Case 7 : WHEN Diabetic disease < 5 years, glycated goal < 6.5 */
      return aboveThresholdOrDefault(R.string.diabetes_monitoring_case4_to_8_title, R.string.diabetes_monitoring_case7_text, diabetesMonitoringCriteria.lastGlycatedMeasure, 6.5);
    } else if(diabetesMonitoringCriteria.hasDiabetesForLessThan5years) {
      /* Case 8 : WHEN Diabetic disease < 5 years, glycated goal < 7 */
      return aboveThresholdOrDefault(R.string.diabetes_monitoring_case4_to_8_title, R.string.diabetes_monitoring_case6_or_8_text, diabetesMonitoringCriteria.lastGlycatedMeasure, 7);
    } else {
      /* Case 9 : Default DB */
      return defaultCaseDescription();
    }
    // Only cases 0 to 3 reach this line. Cases 4 to 8 use the same goals as getGlycatedThreshold:
    // 9 for elderly users with lifestyle history, 8 for elderly users at cardiovascular risk, and
    // 7 for cardiovascular history or the five-to-ten-year flag. Diabetes under five years gets
    // 6.5 below age 70 and 7 from 70 on. A goal that is not reached, or no matching case, yields
    // case 9.
    return new DiabetesMonitoringResult(titleId, ret);
  }
}
