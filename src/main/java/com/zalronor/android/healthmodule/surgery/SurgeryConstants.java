/*
 * Builds the fixed catalogue behind the surgery screens: guide documents, symptom lists,
 * scar-tracking items, admission documents, anticoagulant choices and per-symptom conduct entries,
 * keyed by SNOMED CT style codes such as "CT-90199006". Everything is built once in the static
 * initializer into Guava immutable collections and is only read afterwards. The two lookup methods
 * and the SURGERY_GUIDE function switch on the surgery code, so only "CT-90199006" and
 * "CT-52734007" yield content, and any other code gets an empty result rather than an error. The
 * conduct maps are keyed by the same symptom codes as the symptom lists, so the two must be edited
 * together.
 */
package com.zalronor.android.healthmodule.surgery;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.snomed.SymptomRes;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static, and every collection is filled once in the static block below.
 */
public class SurgeryConstants {

    /**
     * Assigned in the static block, not here, because the function captures the local multimap
     * built there, and no other code can reach that multimap.
     */
    public static final Function<SurgeryInfo, Multimap<SurgeryGuideSection, SurgeryGuideItem>> SURGERY_GUIDE;

    /**
     * Identifiers passed as the second SurgeryGuideItem argument for the CT-90199006 guide; they
     * are compile-time constant strings, so they already hold their values when the static block
     * runs.
     */
    public static final String SURGERY_HYGIENE_ID = "ch-cornouaille/CT-90199006/surgery_hygiene_rules/v1/fr-FR";
    public static final String SURGERY_GENERAL_INFORMATION_ID = "ch-cornouaille/CT-90199006/surgery_general_information/v1/fr-FR";
    public static final String SURGERY_POSTOPERATIVE_PRECAUTION_ID = "ch-cornouaille/CT-90199006/surgery_postoperative_precaution/v1/fr-FR";
    public static final String SURGERY_UNSETTLING_SIGNS_ID = "ch-cornouaille/CT-90199006/surgery_unsettling_signs/v1/fr-FR";
    public static final String SURGERY_SPECIFIC_QUESTIONS_ID = "ch-cornouaille/CT-90199006/surgery_specific_questions/v1/fr-FR";


    /**
     * Returns the shared immutable list for the code. Unknown codes fall through the switch to an
     * empty list, while a null code throws NullPointerException because a String switch calls
     * hashCode on it. Example: "CT-52734007" yields the seven TOTAL_HIP_ARTHROPLASTY_SYMPTOMS
     * entries, ending with the CT-162467007 entry.
     */
    public static List<SnomedRes> getSurgerySymptoms(String surgerySnomedCode) {
        switch(surgerySnomedCode) {
            case "CT-90199006":
                return TRANSURETHRAL_PROSTATECTOMY_SYMPTOMS;
            case "CT-52734007":
                return TOTAL_HIP_ARTHROPLASTY_SYMPTOMS;
        }
        return Collections.emptyList();
    }

    /**
     * Builds a new list on each call instead of caching one. "CT-90199006" returns an empty list
     * explicitly, which is the same result an unknown code gets, so a surgery gains scar tracking
     * only through its own case here.
     */
    public static List<SnomedRes> getSurgeryScarTracking(String surgerySnomedCode) {
        switch(surgerySnomedCode) {
            case "CT-90199006":
                return Collections.emptyList();
            case "CT-52734007":
                // The first four entries carry a guidance string resource, while the closing
                // CT-162467007 entry uses the two-argument constructor and has none, like the last
                // entry of each symptom list.
                return ImmutableList.of(new SnomedRes("CT-170582006", R.string.surgery_symptom_redness_operation_scar, R.string.surgery_symptom_guidance_redness_operation_scar),
                        new SnomedRes("CT-286613000", R.string.surgery_symptom_presence_of_seeps, R.string.surgery_symptom_guidance_presence_of_seeps),
                        new SnomedRes("CT-12402003", R.string.surgery_symptom_presence_of_fibrin, R.string.surgery_symptom_guidance_presence_of_fibrin),
                        new SnomedRes("CT-449884001", R.string.surgery_symptom_painful_operation_scar, R.string.surgery_symptom_guidance_painful_operation_scar),
                        new SnomedRes("CT-162467007", R.string.surgery_symptom_free_of_symptoms));
        }
        return Collections.emptyList();
    }

    /**
     * Assigned in the static block, which finishes before any outside caller can run
     * getSurgerySymptoms, so that method never returns these as null.
     */
    private static final List<SnomedRes> TRANSURETHRAL_PROSTATECTOMY_SYMPTOMS;
    private static final List<SnomedRes> TOTAL_HIP_ARTHROPLASTY_SYMPTOMS;

    // Symptoms for which a pain level is measured
    public static final Set<String> SYMPTOMS_WITH_PAIN_MEASURE;

    /**
     * The admission lists reuse SnomedRes with the plain ADMISSION_DOC_* strings as ids instead of
     * SNOMED codes, each paired with a title and a description resource.
     */
    public static final List<SnomedRes> ADMISSION_REQUIRED_DOCUMENTS;
    public static final List<SnomedRes> ADMISSION_OPTIONAL_DOCUMENTS;

    public static final String ADMISSION_DOC_SECTION_TITLE = "|SECTION_SEPARATOR";
    /**
     * These ids are the first SnomedRes argument in the admission lists: ID_CARD, SS_CARD,
     * COMPLEMENTARY_HEALTH_INSURANCE and TRUSTED_PERSON_FORM go to the required list, and the
     * other three go to the optional list.
     */
    public static final String ADMISSION_DOC_ID_CARD = "ID_CARD";
    public static final String ADMISSION_DOC_SOCIAL_SECURITY_CARD = "SS_CARD";
    public static final String ADMISSION_DOC_COMPLEMENTARY_HEALTH_INSURANCE = "COMPLEMENTARY_HEALTH_INSURANCE";
    public static final String ADMISSION_DOC_TRUSTED_PERSON_FORM = "TRUSTED_PERSON_FORM";
    public static final String ADMISSION_DOC_FREE_HEALTH_CARE = "FREE_HEALTH_CARE";
    public static final String ADMISSION_DOC_FOREIGN_INSURANCE = "FOREIGN_INSURANCE";
    public static final String ADMISSION_DOC_UNIVERSAL_HEALTH_CARE = "UNIVERSAL_HEALTH_CARE";

    public static final List<SnomedRes> ANTICOAGULANT_MEDICATIONS;

    /**
     * Conduct entries keyed by symptom code; each key repeats the code given to its SymptomRes, so
     * a lookup with a code taken from a symptom list finds the matching entry.
     */
    public static final Map<String, SymptomRes> SURGERY_ORTHOPEDICS_SYMPTOM_CONDUCT;
    public static final Map<String, SymptomRes> SURGERY_SYMPTOM_CONDUCTS_CATHETER;
    public static final Map<String, SymptomRes> SURGERY_SYMPTOM_CONDUCTS_NO_CATHETER;

    static {
        // Each section object is created once and passed to every put for it, so the postoperative
        // items all sit under the very same key instance.
        final SurgeryGuideSection preoperativeSection = new SurgeryGuideSection(R.string.surgery_guide_section_preoperative);
        final SurgeryGuideSection postoperativeSection = new SurgeryGuideSection(R.string.surgery_guide_section_postoperative);

        // LinkedListMultimap keeps insertion order across keys and values, so the preoperative
        // section comes first and the postoperative items keep the order of the puts below; the
        // argument 2 is only the expected number of keys.
        final LinkedListMultimap<SurgeryGuideSection, SurgeryGuideItem> multimap = LinkedListMultimap.create(2);
        multimap.put(preoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_hygiene, SURGERY_HYGIENE_ID));
        multimap.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_general_information, SURGERY_GENERAL_INFORMATION_ID));
        multimap.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_postoperative_precaution, SURGERY_POSTOPERATIVE_PRECAUTION_ID));
        multimap.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_unsettling_signs, SURGERY_UNSETTLING_SIGNS_ID));
        multimap.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_specific_questions, SURGERY_SPECIFIC_QUESTIONS_ID));

        // The anonymous function captures the effectively final local multimap, which is why the
        // multimap has to be filled before this assignment.
        SURGERY_GUIDE = new Function<SurgeryInfo, Multimap<SurgeryGuideSection, SurgeryGuideItem>>() {
            @Override
            public Multimap<SurgeryGuideSection, SurgeryGuideItem> apply(SurgeryInfo surgeryInfo) {
                // Reads the code from the argument, so a null SurgeryInfo or a null code throws
                // NullPointerException.
                switch (surgeryInfo.getSnomedCode()) {
                    case "CT-90199006":
                        // copyOf gives each caller a new immutable multimap, so the local one
                        // can't be altered. The SurgeryGuideItem objects inside are the same
                        // instances on every call, though, so state set on them, such as the read
                        // flags SurgeryGuideActivity sets, stays on them.
                        return ImmutableMultimap.copyOf(multimap);
                    case "CT-52734007":
                        // Content for this code comes from
                        // TotalHipArthroplastyReadings.getReading() and is copied into an
                        // immutable multimap on each call.
                        return ImmutableMultimap.copyOf(TotalHipArthroplastyReadings.getReading());
                    default:
                        // Any other code gets a new, empty, mutable multimap, so the result is
                        // never null and its asMap() view is empty.
                        return LinkedListMultimap.create();
                }
            }
        };

        // ImmutableList.of keeps this order for callers of getSurgerySymptoms; the last entry,
        // CT-162467007, is also the closing entry of the hip list and the scar-tracking list.
        TRANSURETHRAL_PROSTATECTOMY_SYMPTOMS = ImmutableList.of(
                new SnomedRes("CT-386661006", R.string.surgery_symptom_fever),
                new SnomedRes("CT-278017001", R.string.surgery_symptom_malodorous_urine),
                new SnomedRes("CT-299271000000100", R.string.surgery_symptom_urge_to_pass_urine_again_shortly_after_finishing_voiding),
                new SnomedRes("CT-267064002", R.string.surgery_symptom_retention_of_urine),
                new SnomedRes("CT-167238004", R.string.surgery_symptom_turbid_urine),
                new SnomedRes("CT-720003003", R.string.surgery_symptom_reddish_color_urine),
                new SnomedRes("CT-236651001", R.string.surgery_symptom_clot_retention_of_urine),
                new SnomedRes("CT-165232002", R.string.surgery_symptom_urinary_incontinence),
                new SnomedRes("CT-21522001", R.string.surgery_symptom_abdominal_pain),
                new SnomedRes("CT-279039007", R.string.symptom_low_back_pain),
                new SnomedRes("CT-285375003", R.string.surgery_symptom_pain_in_penis),
                new SnomedRes("CT-279020002", R.string.surgery_symptom_pain_in_male_genitalia),
                new SnomedRes("CT-68653001", R.string.surgery_symptom_anal_pain),
                new SnomedRes("CT-162467007", R.string.surgery_symptom_free_of_symptoms));

        // Only fever and swollen calf carry a guidance resource; the four pain entries are exactly
        // the codes listed in SYMPTOMS_WITH_PAIN_MEASURE.
        TOTAL_HIP_ARTHROPLASTY_SYMPTOMS = ImmutableList.of(
                new SnomedRes("CT-386661006", R.string.surgery_symptom_fever, R.string.surgery_symptom_guidance_fever),
                new SnomedRes("CT-49218002", R.string.surgery_symptom_hip_pain),
                new SnomedRes("CT-30989003", R.string.surgery_symptom_knee_pain),
                new SnomedRes("CT-300954003", R.string.surgery_symptom_calf_pain),
                new SnomedRes("CT-281792000", R.string.surgery_symptom_swollen_calf, R.string.surgery_symptom_guidance_swollen_calf),
                new SnomedRes("CT-247373008", R.string.surgery_symptom_ankle_pain),
                new SnomedRes("CT-162467007", R.string.surgery_symptom_free_of_symptoms));

        // Holds the hip, knee, calf and ankle pain codes from TOTAL_HIP_ARTHROPLASTY_SYMPTOMS, so
        // a contains check on CT-49218002 is true, while fever CT-386661006 and swollen calf
        // CT-281792000 give false.
        SYMPTOMS_WITH_PAIN_MEASURE = ImmutableSet.of(
                "CT-49218002",
                "CT-30989003",
                "CT-300954003",
                "CT-247373008");

        // ImmutableList.of keeps the listed order for both admission lists.
        ADMISSION_REQUIRED_DOCUMENTS = ImmutableList.of(
                new SnomedRes(ADMISSION_DOC_ID_CARD, R.string.surgery_admission_doc_id_card, R.string.surgery_admission_doc_desc_id_card),
                new SnomedRes(ADMISSION_DOC_SOCIAL_SECURITY_CARD, R.string.surgery_admission_doc_social_security_card, R.string.surgery_admission_doc_desc_social_security_card),
                new SnomedRes(ADMISSION_DOC_COMPLEMENTARY_HEALTH_INSURANCE, R.string.surgery_admission_doc_complementary_health_insurance, R.string.surgery_admission_doc_desc_complementary_health_insurance),
                new SnomedRes(ADMISSION_DOC_TRUSTED_PERSON_FORM, R.string.surgery_admission_doc_trusted_person_form, R.string.surgery_admission_doc_desc_trusted_person_form)
        );

        ADMISSION_OPTIONAL_DOCUMENTS = ImmutableList.of(
                new SnomedRes(ADMISSION_DOC_FOREIGN_INSURANCE, R.string.surgery_admission_doc_foreign_insurance, R.string.surgery_admission_doc_desc_foreign_insurance),
                new SnomedRes(ADMISSION_DOC_UNIVERSAL_HEALTH_CARE, R.string.surgery_admission_doc_universal_health_care, R.string.surgery_admission_doc_desc_universal_health_care),
                new SnomedRes(ADMISSION_DOC_FREE_HEALTH_CARE, R.string.surgery_admission_doc_free_healthcare, R.string.surgery_admission_doc_desc_free_healthcare)
        );

        // The first three ids are not in the CT- form used elsewhere; the last entry, taken from
        // SnomedCtCodes, is the no-medication choice and has no description resource.
        ANTICOAGULANT_MEDICATIONS = ImmutableList.of(
                new SnomedRes("C-A6540", R.string.snomed_anticoagulant_heparins, R.string.surgery_treatment_desc_heparin),
                new SnomedRes("C-A6500", R.string.snomed_anticoagulant_avk, R.string.surgery_treatment_desc_vka),
                new SnomedRes("C-60320", R.string.snomed_antiplatelet_drug, R.string.surgery_treatment_desc_antiplatelet),
                new SnomedRes(SnomedCtCodes.SNOMED_NO_ANTICOAGULANT_MEDICATION, R.string.surgery_no_anticoagulant_medication));

        // All seven entries share one conduct resource and a false flag, and the keys are exactly
        // the codes of TOTAL_HIP_ARTHROPLASTY_SYMPTOMS, including CT-162467007.
        // ImmutableMap.Builder.build throws IllegalArgumentException if a key is put twice, so a
        // duplicate here makes class initialization fail.
        SURGERY_ORTHOPEDICS_SYMPTOM_CONDUCT = new ImmutableMap.Builder<String, SymptomRes>()
                .put("CT-386661006",
                        new SymptomRes("CT-386661006", R.string.surgery_symptom_fever, R.string.surgery_symptom_conduct_treatment_taken, false))
                .put("CT-281792000",
                        new SymptomRes("CT-281792000", R.string.surgery_symptom_swollen_calf, R.string.surgery_symptom_conduct_treatment_taken, false))
                .put("CT-49218002",
                        new SymptomRes("CT-49218002", R.string.surgery_symptom_hip_pain, R.string.surgery_symptom_conduct_treatment_taken, false))
                .put("CT-30989003",
                        new SymptomRes("CT-30989003", R.string.surgery_symptom_knee_pain, R.string.surgery_symptom_conduct_treatment_taken, false))
                .put("CT-300954003",
                        new SymptomRes("CT-300954003", R.string.surgery_symptom_calf_pain, R.string.surgery_symptom_conduct_treatment_taken, false))
                .put("CT-247373008",
                        new SymptomRes("CT-247373008", R.string.surgery_symptom_ankle_pain, R.string.surgery_symptom_conduct_treatment_taken, false))
                .put("CT-162467007",
                        new SymptomRes("CT-162467007", R.string.surgery_symptom_free_of_symptoms, R.string.surgery_symptom_conduct_treatment_taken, false))
                .build();

        // Covers the thirteen codes of TRANSURETHRAL_PROSTATECTOMY_SYMPTOMS other than
        // CT-162467007, so get with that free-of-symptoms code returns null. Several entries pass
        // 0 where others pass a conduct resource.
        SURGERY_SYMPTOM_CONDUCTS_CATHETER = new ImmutableMap.Builder<String, SymptomRes>()
                .put("CT-386661006",
                        new SymptomRes("CT-386661006", R.string.surgery_symptom_fever, R.string.surgery_symptom_conduct_call_hospital, true))
                .put("CT-278017001",
                        new SymptomRes("CT-278017001", R.string.surgery_symptom_malodorous_urine, 0, false))
                .put("CT-299271000000100",
                        new SymptomRes("CT-299271000000100", R.string.surgery_symptom_urge_to_pass_urine_again_shortly_after_finishing_voiding, 0, false))
                .put("CT-267064002",
                        new SymptomRes("CT-267064002", R.string.surgery_symptom_retention_of_urine, R.string.surgery_symptom_conduct_urine_retention_catheter, true))
                .put("CT-167238004",
                        new SymptomRes("CT-167238004", R.string.surgery_symptom_turbid_urine, 0, false))
                .put("CT-720003003",
                        new SymptomRes("CT-720003003", R.string.surgery_symptom_reddish_color_urine,
                                R.string.surgery_symptom_conduct_reddish_urin_catheter, false))
                .put("CT-236651001",
                        new SymptomRes("CT-236651001", R.string.surgery_symptom_clot_retention_of_urine, R.string.surgery_symptom_conduct_reddish_urin_catheter, false))
                .put("CT-165232002",
                        new SymptomRes("CT-165232002", R.string.surgery_symptom_urinary_incontinence, 0, false))
                .put("CT-21522001",
                        new SymptomRes("CT-21522001", R.string.surgery_symptom_abdominal_pain, 0, false))
                .put("CT-279039007",
                        new SymptomRes("CT-279039007", R.string.symptom_low_back_pain, R.string.surgery_symptom_conduct_low_back_pain, true))
                .put("CT-285375003",
                        new SymptomRes("CT-285375003", R.string.surgery_symptom_pain_in_penis, R.string.surgery_symptom_conduct_penis_pain_catheter, false))
                .put("CT-279020002",
                        new SymptomRes("CT-279020002", R.string.surgery_symptom_pain_in_male_genitalia, R.string.surgery_symptom_conduct_genitalia_pain, true))
                .put("CT-68653001",
                        new SymptomRes("CT-68653001", R.string.surgery_symptom_anal_pain, R.string.surgery_symptom_conduct_anal_pain_catheter, true))
                .build();

        // Has the same thirteen keys as SURGERY_SYMPTOM_CONDUCTS_CATHETER and differs only in
        // conduct resources and flags. For example, CT-165232002 has 0 and false there but a
        // conduct resource and true here, so a change to one symptom needs checking in both maps.
        SURGERY_SYMPTOM_CONDUCTS_NO_CATHETER = new ImmutableMap.Builder<String, SymptomRes>()
                .put("CT-386661006",
                        new SymptomRes("CT-386661006", R.string.surgery_symptom_fever, R.string.surgery_symptom_conduct_call_hospital, true))
                .put("CT-278017001",
                        new SymptomRes("CT-278017001", R.string.surgery_symptom_malodorous_urine, 0, false))
                .put("CT-299271000000100",
                        new SymptomRes("CT-299271000000100", R.string.surgery_symptom_urge_to_pass_urine_again_shortly_after_finishing_voiding,
                                R.string.surgery_symptom_conduct_urge_to_pass_urin_frequently, true))
                .put("CT-267064002",
                        new SymptomRes("CT-267064002", R.string.surgery_symptom_retention_of_urine, R.string.surgery_symptom_conduct_urine_retention_no_catheter, true))
                .put("CT-167238004",
                        new SymptomRes("CT-167238004", R.string.surgery_symptom_turbid_urine, 0, false))
                .put("CT-720003003",
                        new SymptomRes("CT-720003003", R.string.surgery_symptom_reddish_color_urine,
                                R.string.surgery_symptom_conduct_reddish_urin_no_catheter, true))
                .put("CT-236651001",
                        new SymptomRes("CT-236651001", R.string.surgery_symptom_clot_retention_of_urine,
                                R.string.surgery_symptom_conduct_reddish_urin_no_catheter, true))
                .put("CT-165232002",
                        new SymptomRes("CT-165232002", R.string.surgery_symptom_urinary_incontinence,
                                R.string.surgery_symptom_conduct_incontinence, true))
                .put("CT-21522001",
                        new SymptomRes("CT-21522001", R.string.surgery_symptom_abdominal_pain, 0, false))
                .put("CT-279039007",
                        new SymptomRes("CT-279039007", R.string.symptom_low_back_pain, R.string.surgery_symptom_conduct_low_back_pain, true))
                .put("CT-285375003",
                        new SymptomRes("CT-285375003", R.string.surgery_symptom_pain_in_penis, R.string.surgery_symptom_conduct_penis_pain_no_catheter, true))
                .put("CT-279020002",
                        new SymptomRes("CT-279020002", R.string.surgery_symptom_pain_in_male_genitalia,
                                R.string.surgery_symptom_conduct_genitalia_pain, true))
                .put("CT-68653001",
                        new SymptomRes("CT-68653001", R.string.surgery_symptom_anal_pain,
                                R.string.surgery_symptom_conduct_anal_pain_no_catheter, true))
                .build();
    }
}
