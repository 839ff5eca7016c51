/*
 * Turns a user's profile, glucose readings from the last three years, and latest weight and
 * blood-pressure readings into a diabetes screening result: a title string resource plus an
 * ordered list of description string resources. The first overload reduces the raw inputs to
 * boolean flags on a DiabetesScreeningCriteriaBuilder, freezes them into an immutable
 * DiabetesScreeningCriteria and passes that to the second overload. The second overload walks an
 * if/else chain where the first matching branch wins, so branch order decides the outcome. The
 * outer class holds only static methods and keeps no state between calls.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.List;

public class DiabetesScreening {
  /**
   * Private so the class is used only through its static screening methods.
   */
  private DiabetesScreening() {
  }

  /**
   * An absent weight or blood-pressure Optional makes its flag false rather than failing, and an
   * empty glucose list makes every glucose flag false. The caller's list is sorted in place, so it
   * must be modifiable. The sort order does not change the outcome, because each glucose flag only
   * asks whether any element matches.
   */
  public static DiabetesScreeningResult getDiabetesScreening(UserData user, List<BiologyData> last3YearsOfGlucoseMeasure, Optional<WeightData> lastWeightData, Optional<BloodPressureData> lastBloodPressureData) {

    // Boolean fields default to false, so any criterion not set below counts as absent.
    DiabetesScreeningCriteriaBuilder builder = new DiabetesScreeningCriteriaBuilder();

    //sort glucose measures by descending date
    Collections.sort(last3YearsOfGlucoseMeasure, BiologyData.byDateDesc());

    // Strictly greater than 25, so an IMC of exactly 25.0 leaves the flag false; with no weight
    // reading the flag is also false.
    boolean lastIMCOver25 = lastWeightData.isPresent() && lastWeightData.get().getIMC() > 25D;

    // Either reading reaching its threshold is enough: 140/85 qualifies through systolic, 130/90
    // through diastolic, and 139/89 does not.
    boolean riskyBloodPressure = lastBloodPressureData.isPresent() &&
        (lastBloodPressureData.get().getSystolicPressure() >= 140 ||
            lastBloodPressureData.get().getDiastolicPressure() >= 90);

    // Iterables.filter returns lazy views, so each predicate runs only when Iterators.size walks
    // the view below, and that walk visits every element rather than stopping at the first match.
    Iterable<BiologyData> fastingGlucoseAbove126Mg = Iterables.filter(last3YearsOfGlucoseMeasure, DiabetesUtils.Predicates.fastingGlucoseAbove126MgDl());
    Iterable<BiologyData> randomGlucoseAbove140Mg = Iterables.filter(last3YearsOfGlucoseMeasure, DiabetesUtils.Predicates.randomGlucoseAbove140MgDl());
    Iterable<BiologyData> fastingGlucoseWithin110MgAnd126Mg = Iterables.filter(last3YearsOfGlucoseMeasure, DiabetesUtils.Predicates.fastingGlucoseWithin110MgAnd126MgDl());
    // Feeds the over-threshold flag, which cases 7 and 8 require to be false.
    Iterable<BiologyData> fastingGlucoseAbove110Mg = Iterables.filter(last3YearsOfGlucoseMeasure, DiabetesUtils.Predicates.fastingGlucoseAbove110Mg());

    // The age checks are inclusive, so a 45-year-old man or a 50-year-old woman counts. Waist size
    // is passed as a constant false, so inputs that go through this overload never reach case 3
    // through the waist criteria.
    builder.withGlucoseMeasuresWithinLastThreeYears(!last3YearsOfGlucoseMeasure.isEmpty())
        .withMaleOlderThan45(user.isMale() && user.getAge() >= 45)
        .withFemaleOlderThan50(user.isFemale() && user.getAge() >= 50)
        .withAnyPersonalCardiovascularMedicalHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_PERSONAL_ENTRIES_ALL_DISEASES_AND_MEDICATIONS))
        .withAnyFamilyCardiovascularMedicalHistory(user.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_FAMILY_ENTRIES))
        .withCompleteMedicalHistory(user.hasCompletedCardioMedicalHistory())
        .withLastIMCOver25(lastIMCOver25)
        .withWaistSizeOver94(false)
        .withWaistSizeOver88(false)
        .withRiskyBloodPressure(riskyBloodPressure)
        .withAnyRiskyFastingGlucoseWithinLastThreeYears(Iterators.size(fastingGlucoseAbove126Mg.iterator()) > 0)
        .withAnyRiskyRandomGlucoseWithinLastThreeYears(Iterators.size(randomGlucoseAbove140Mg.iterator()) > 0)
        .withAnyFastingGlucoseMeasuresWithin110MgAnd126Mg(Iterators.size(fastingGlucoseWithin110MgAnd126Mg.iterator()) > 0)
        .withAnyFastingGlucoseMeasureOverThreshold(Iterators.size(fastingGlucoseAbove110Mg.iterator()) > 0)
        .build();

    // Creates a criteria snapshot from the flags set above and resolves it to a result.
    return getDiabetesScreening(builder.build());
  }

  /**
   * Branches are tested top to bottom and the first match returns, so each later branch can rely
   * on every earlier condition being false. Every path assigns a result, so the method never
   * returns null.
   */
  public static DiabetesScreeningResult getDiabetesScreening(DiabetesScreeningCriteria criteria) {
    // Shared explanatory text appended after the case text in cases 2, 3, 6, 7, 8, 9 and 12; cases
    // 5, 10 and 11 leave it out.
    int diabetesScreeningCriteriaTextId = R.string.diabetes_screening_criteria_text;

    DiabetesScreeningResult diabetesScreeningResult;
    // A new list on each call, so results never share a description list.
    List<Integer> descriptionTextIds = Lists.newArrayList();
    // An incomplete medical history takes priority over every other flag, including alarming
    // glucose values.
    if(!criteria.hasCompleteMedicalHistory()) {
      //case 2
      // les antécédents médicaux ne sont pas complets
      descriptionTextIds.add(R.string.diabetes_screening_case2_text);
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case2_title, descriptionTextIds);
    } else if(criteria.isMaleOlderThan45() && (!criteria.hasGlucoseMeasuresWithinLastThreeYears() ||
        criteria.hasAnyFamilyCardiovascularMedicalHistory() ||
        criteria.hasAnyPersonalCardiovascularMedicalHistory() ||
        criteria.hasRiskyBloodPressure() ||
        criteria.hasLastIMCOver25() ||
        criteria.hasWaistSizeOver94())) {//sinon
      //case 3
      // homme de 45 ans ou plus et aucune mesure de glycémie de moins de 3 ans
      //OU un antécédent cardiovasculaire familial
      //OU un antécédent ou traitement personnel cardiovasculaire
      //OU une pression artérielle à risque (pression systolique >= 140 mmHg ou pression diastolique >= 90 mmHg)
      //OU un IMC au-delà de 25 kg/m2
      //OU un tour de taille supérieur à 94 cm
      descriptionTextIds.add(R.string.diabetes_screening_case3_text);
      // For an age-eligible man, having no glucose measure in three years is enough by itself to
      // reach this branch. Later branches can therefore assume that such a man has measures.
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case3_title, descriptionTextIds);
    } else if(criteria.isFemaleOlderThan50() && (!criteria.hasGlucoseMeasuresWithinLastThreeYears() ||
        criteria.hasAnyFamilyCardiovascularMedicalHistory() ||
        criteria.hasAnyPersonalCardiovascularMedicalHistory() ||
        criteria.hasRiskyBloodPressure() ||
        criteria.hasLastIMCOver25() ||
        criteria.hasWaistSizeOver88())) {//sinon
      //case 3
      // femme de 50 ans ou plus et aucune mesure de glycémie de moins de 3 ans
      //OU un antécédent cardiovasculaire familial
      //OU un antécédent ou traitement personnel cardiovasculaire
      //OU une pression artérielle à risque (pression systolique >= 140 mmHg ou pression diastolique >= 90 mmHg)
      //OU un IMC au-delà de 25 kg/m2
      //OU un tour de taille supérieur à 88 cm
      descriptionTextIds.add(R.string.diabetes_screening_case3_text);
      // Same outcome as the male branch; only the waist threshold differs. Because the first
      // overload always passes false for waist, the difference only matters for criteria given
      // directly to this overload.
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case3_title, descriptionTextIds);
    } else if(criteria.isMaleOlderThan45() ^ criteria.isFemaleOlderThan50() && criteria.hasGlucoseMeasuresWithinLastThreeYears()
        && criteria.hasAnyRiskyFastingGlucoseWithinLastThreeYears()) {
      //une mesure de glycémie à jeun de moins de 3 ans supérieure à 1,26 g/l
      descriptionTextIds.add(R.string.diabetes_screening_case5_text);
      // Case 5 needs exactly one age flag, because ^ binds tighter than &&. Someone who meets
      // neither age rule, or both, falls through to later branches. Only the case 5 text is
      // listed.
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case5_title, descriptionTextIds);
    } else if(criteria.isMaleOlderThan45() ^ criteria.isFemaleOlderThan50() && criteria.hasGlucoseMeasuresWithinLastThreeYears()
        && criteria.hasFastingGlucoseMeasuresWithin110MgAnd126Mg() && !criteria.hasAnyRiskyFastingGlucoseWithinLastThreeYears()) {//sinon
      //case 6
      //une mesure de glycémie à jeun comprise entre 1,10 et 1,26 g/l et aucune au-delà de 1,26 g/l
      descriptionTextIds.add(R.string.diabetes_screening_case6_text);
      // Unlike case 5, this case appends the shared criteria text.
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      // Reuses the case 5 title with the case 6 text, so cases 5 and 6 differ only in their
      // descriptions.
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case5_title, descriptionTextIds);
    } else if(criteria.isMaleOlderThan45() && criteria.hasGlucoseMeasuresWithinLastThreeYears() &&
        !criteria.hasAnyGlucoseMeasureOverThreshold() &&
        !criteria.hasAnyFamilyCardiovascularMedicalHistory()){
      //homme sans antécédent cardiovasculaire familial et dont les glycémies à jeun sont inférieures à 1,10 g/l
      descriptionTextIds.add(R.string.diabetes_screening_case7_text);
      // To reach this branch, the man is age-eligible and has measures with no risky fasting
      // value, since case 3 and case 5 did not match. This branch also needs no fasting value over
      // the 110 threshold and no family cardiovascular history.
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case7_title, descriptionTextIds);
    } else if(criteria.isFemaleOlderThan50() && criteria.hasGlucoseMeasuresWithinLastThreeYears() &&
        !criteria.hasAnyGlucoseMeasureOverThreshold() &&
        !criteria.hasAnyFamilyCardiovascularMedicalHistory()){
      //femme sans antécédent cardiovasculaire familial et dont les glycémies à jeun sont inférieures à 1,10 g/l
      descriptionTextIds.add(R.string.diabetes_screening_case8_text);
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      // Pairs the case 8 text with the case 7 title.
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case7_title, descriptionTextIds);
    } else if(criteria.isFemaleOlderThan50() && criteria.isMaleOlderThan45() || //critère génériques
        !criteria.hasGlucoseMeasuresWithinLastThreeYears() || //pas de mesure depuis 3 ans
        !criteria.hasFastingGlucoseMeasuresWithin110MgAnd126Mg() || //pas de mesure entre 1.10 et 1.26
        criteria.hasAnyRiskyFastingGlucoseWithinLastThreeYears()) {//mesures à risques
      // In the outer condition && binds before ||, so it reads: (female and male) or no measures
      // or no 110–126 value or a risky fasting value. This inner test drops the 110–126 check.
      // Example: a 30-year-old with measures and a fasting value flagged risky passes the outer
      // test through the risky flag, fails this one, and gets case 10.
      if(criteria.isFemaleOlderThan50() && criteria.isMaleOlderThan45() || //critères génériques
          !criteria.hasGlucoseMeasuresWithinLastThreeYears() || //pas de mesures
          !criteria.hasAnyRiskyFastingGlucoseWithinLastThreeYears()) //pas de mesures à risques
      {
        //aucune mesure de glycémie au hasard supérieure à 1,40 g/l
        if(criteria.isFemaleOlderThan50() && criteria.isMaleOlderThan45() ||
            !criteria.hasGlucoseMeasuresWithinLastThreeYears() ||
            !criteria.hasAnyRiskyRandomGlucoseWithinLastThreeYears()){
          // Reached when both age flags are set, when there are no measures, or when no random
          // value is flagged risky. Example: a 30-year-old with a complete history and no glucose
          // measures matches no earlier branch, because XOR of two false age flags is false, and
          // lands here because measures are missing.
          descriptionTextIds.add(R.string.diabetes_screening_case12_text);
          // Only case 12 adds the primary prevention text, placed between the case text and the
          // shared criteria text.
          descriptionTextIds.add(R.string.diabetes_screening_primary_prevention_text);
          descriptionTextIds.add(diabetesScreeningCriteriaTextId);
          diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case12_title, descriptionTextIds);
        }
        else {
          //une mesure de glycémie au hasard supérieure au seuil de 1,40 g/l
          descriptionTextIds.add(R.string.diabetes_screening_case11_text);
          // Case 11: measures exist and no fasting value is flagged risky, but a random value is;
          // the shared criteria text is left out.
          diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case11_title, descriptionTextIds);
        }
      }
      else  {
        //une mesure de glycémie à jeun supérieure au seuil de 1,26 g/l
        descriptionTextIds.add(R.string.diabetes_screening_case10_text);
        // Case 10: measures exist and a fasting value is flagged risky; only the case text is
        // listed.
        diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case10_title, descriptionTextIds);
      }
    } else {//sinon
      //case 9
      //une mesure de glycémie à jeun comprise entre 1,10 et 1,26 g/l, hors critères d'âge et de sexe
      descriptionTextIds.add(R.string.diabetes_screening_case9_text);
      // Case 9 needs the catch-all condition to fail: not both age flags, measures present, a
      // 110–126 fasting value, and no risky fasting value. With exactly one age flag that
      // combination already matches case 6, so only people who meet neither age rule arrive here.
      descriptionTextIds.add(diabetesScreeningCriteriaTextId);
      diabetesScreeningResult = new DiabetesScreeningResult(R.string.diabetes_screening_case9_title, descriptionTextIds);
    }

    // Exactly one branch above assigned this value.
    return diabetesScreeningResult;
  }

  /**
   * Mutable collector of screening flags. Every flag starts false, setters return this for
   * chaining, and build copies the current values into a new snapshot. Setter calls made after
   * build therefore do not affect criteria already built.
   */
  static class DiabetesScreeningCriteriaBuilder {

    private boolean hasGlucoseMeasuresWithinLastThreeYears;
    /**
     * Filled from an inclusive age check in the first overload, so it is true at exactly 45.
     */
    private boolean isMaleOlderThan45;
    /**
     * Filled from an inclusive age check, so it is true at exactly 50.
     */
    private boolean isFemaleOlderThan50;
    private boolean hasAnyPersonalCardiovascularMedicalHistory;
    private boolean hasAnyFamilyCardiovascularMedicalHistory;
    private boolean hasCompleteMedicalHistory;
    private boolean hasLastIMCOver25;
    /**
     * The first overload always sets both waist flags to false.
     */
    private boolean hasWaistSizeOver94;
    private boolean hasWaistSizeOver88;
    private boolean hasRiskyBloodPressure;
    private boolean hasAnyRiskyFastingGlucoseWithinLastThreeYears;
    private boolean hasAnyRiskyRandomGlucoseWithinLastThreeYears;
    /**
     * Cases 6 and 9 depend on this flag, and the catch-all branch is entered when it is false.
     */
    private boolean hasFastingGlucoseMeasuresWithin110MgAnd126Mg;
    /**
     * Set by withAnyFastingGlucoseMeasureOverThreshold; the first overload fills it from the
     * fasting-above-110 filter.
     */
    private boolean hasAnyGlucoseMeasureOverThreshold;

    public DiabetesScreeningCriteriaBuilder() {
    }

    public DiabetesScreeningCriteriaBuilder withMaleOlderThan45(boolean isMaleOlderThan45) {
      this.isMaleOlderThan45 = isMaleOlderThan45;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withFemaleOlderThan50(boolean isFemaleOlderThan50) {
      this.isFemaleOlderThan50 = isFemaleOlderThan50;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withAnyPersonalCardiovascularMedicalHistory(boolean hasAnyPersonalCardiovascularMedicalHistory) {
      this.hasAnyPersonalCardiovascularMedicalHistory = hasAnyPersonalCardiovascularMedicalHistory;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withAnyFamilyCardiovascularMedicalHistory(boolean hasAnyFamilyCardiovascularMedicalHistory) {
      this.hasAnyFamilyCardiovascularMedicalHistory = hasAnyFamilyCardiovascularMedicalHistory;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withCompleteMedicalHistory(boolean hasCompleteMedicalHistory) {
      this.hasCompleteMedicalHistory = hasCompleteMedicalHistory;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withGlucoseMeasuresWithinLastThreeYears(boolean hasGlucoseMeasuresWithinLastThreeYears) {
      this.hasGlucoseMeasuresWithinLastThreeYears = hasGlucoseMeasuresWithinLastThreeYears;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withLastIMCOver25(boolean hasLastIMCOver25) {
      this.hasLastIMCOver25 = hasLastIMCOver25;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withWaistSizeOver94(boolean hasWaistSizeOver94) {
      this.hasWaistSizeOver94 = hasWaistSizeOver94;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withWaistSizeOver88(boolean hasWaistSizeOver88) {
      this.hasWaistSizeOver88 = hasWaistSizeOver88;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withRiskyBloodPressure(boolean hasRiskyBloodPressure) {
      this.hasRiskyBloodPressure = hasRiskyBloodPressure;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withAnyRiskyFastingGlucoseWithinLastThreeYears(boolean hasAnyRiskyFastingGlucoseWithinLastThreeYears) {
      this.hasAnyRiskyFastingGlucoseWithinLastThreeYears = hasAnyRiskyFastingGlucoseWithinLastThreeYears;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withAnyFastingGlucoseMeasuresWithin110MgAnd126Mg(boolean hasFastingGlucoseMeasuresWithin110MgAnd126Mg) {
      this.hasFastingGlucoseMeasuresWithin110MgAnd126Mg = hasFastingGlucoseMeasuresWithin110MgAnd126Mg;
      return this;
    }

    public DiabetesScreeningCriteriaBuilder withAnyFastingGlucoseMeasureOverThreshold(boolean hasAnyGlucoseMeasureOverThreshold) {
      this.hasAnyGlucoseMeasureOverThreshold = hasAnyGlucoseMeasureOverThreshold;
      return this;
    }

    /**
     * Each call yields a new, independent criteria object.
     */
    public DiabetesScreeningCriteria build() {
      return new DiabetesScreeningCriteria(this);
    }

    public DiabetesScreeningCriteriaBuilder withAnyRiskyRandomGlucoseWithinLastThreeYears(boolean hasAnyRiskyRandomGlucoseWithinLastThreeYears) {
      this.hasAnyRiskyRandomGlucoseWithinLastThreeYears = hasAnyRiskyRandomGlucoseWithinLastThreeYears;
      return this;
    }
  }

  /**
   * Immutable snapshot of the builder's flags, read only by the branch chain of the criteria
   * overload.
   */
  private static class DiabetesScreeningCriteria {

    private final boolean hasGlucoseMeasuresWithinLastThreeYears;
    private final boolean isMaleOlderThan45;
    private final boolean isFemaleOlderThan50;
    private final boolean hasAnyPersonalCardiovascularMedicalHistory;
    private final boolean hasAnyFamilyCardiovascularMedicalHistory;
    private final boolean hasCompleteMedicalHistory;
    private final boolean hasLastIMCOver25;
    private final boolean hasWaistSizeOver94;
    private final boolean hasWaistSizeOver88;
    private final boolean hasRiskyBloodPressure;
    private final boolean hasAnyRiskyFastingGlucoseWithinLastThreeYears;
    private final boolean hasAnyRiskyRandomGlucoseWithinLastThreeYears;
    private final boolean hasFastingGlucoseMeasuresWithin110MgAnd126Mg;
    private final boolean hasAnyGlucoseMeasureOverThreshold;

    /**
     * Copies each flag one by one, so a new flag needs both a final field and a copy line here
     * before the screening logic can read it.
     */
    private DiabetesScreeningCriteria(DiabetesScreeningCriteriaBuilder builder) {
      hasGlucoseMeasuresWithinLastThreeYears = builder.hasGlucoseMeasuresWithinLastThreeYears;
      isMaleOlderThan45 = builder.isMaleOlderThan45;
      isFemaleOlderThan50 = builder.isFemaleOlderThan50;
      hasAnyPersonalCardiovascularMedicalHistory = builder.hasAnyPersonalCardiovascularMedicalHistory;
      hasAnyFamilyCardiovascularMedicalHistory = builder.hasAnyFamilyCardiovascularMedicalHistory;
      hasCompleteMedicalHistory = builder.hasCompleteMedicalHistory;
      hasLastIMCOver25 = builder.hasLastIMCOver25;
      hasWaistSizeOver94 = builder.hasWaistSizeOver94;
      hasWaistSizeOver88 = builder.hasWaistSizeOver88;
      hasRiskyBloodPressure = builder.hasRiskyBloodPressure;
      hasAnyRiskyFastingGlucoseWithinLastThreeYears = builder.hasAnyRiskyFastingGlucoseWithinLastThreeYears;
      hasAnyRiskyRandomGlucoseWithinLastThreeYears = builder.hasAnyRiskyRandomGlucoseWithinLastThreeYears;
      hasFastingGlucoseMeasuresWithin110MgAnd126Mg = builder.hasFastingGlucoseMeasuresWithin110MgAnd126Mg;
      hasAnyGlucoseMeasureOverThreshold = builder.hasAnyGlucoseMeasureOverThreshold;
    }

    public boolean hasGlucoseMeasuresWithinLastThreeYears() {
      return hasGlucoseMeasuresWithinLastThreeYears;
    }

    public boolean isMaleOlderThan45() {
      return isMaleOlderThan45;
    }

    public boolean isFemaleOlderThan50() {
      return isFemaleOlderThan50;
    }

    public boolean hasAnyPersonalCardiovascularMedicalHistory() {
      return hasAnyPersonalCardiovascularMedicalHistory;
    }

    public boolean hasAnyFamilyCardiovascularMedicalHistory() {
      return hasAnyFamilyCardiovascularMedicalHistory;
    }

    public boolean hasCompleteMedicalHistory() {
      return hasCompleteMedicalHistory;
    }

    public boolean hasLastIMCOver25() {
      return hasLastIMCOver25;
    }

    public boolean hasWaistSizeOver94() {
      return hasWaistSizeOver94;
    }

    public boolean hasWaistSizeOver88() {
      return hasWaistSizeOver88;
    }

    public boolean hasRiskyBloodPressure() {
      return hasRiskyBloodPressure;
    }

    public boolean hasAnyRiskyFastingGlucoseWithinLastThreeYears() {
      return hasAnyRiskyFastingGlucoseWithinLastThreeYears;
    }

    public boolean hasAnyRiskyRandomGlucoseWithinLastThreeYears() {
      return hasAnyRiskyRandomGlucoseWithinLastThreeYears;
    }

    public boolean hasFastingGlucoseMeasuresWithin110MgAnd126Mg() {
      return hasFastingGlucoseMeasuresWithin110MgAnd126Mg;
    }

    public boolean hasAnyGlucoseMeasureOverThreshold() {
      return hasAnyGlucoseMeasureOverThreshold;
    }
  }

  /**
   * Value returned to callers: a title string resource id and description string resource ids in
   * display order.
   */
  public static class DiabetesScreeningResult {

    public final int titleId;
    /**
     * Stores the list reference passed to the constructor, so whoever supplied the list still
     * shares it.
     */
    public final List<Integer> descriptionIdList;

    public DiabetesScreeningResult(int titleId, List<Integer> descriptionIdList) {
      this.titleId = titleId;
      this.descriptionIdList = descriptionIdList;
    }
  }


}
