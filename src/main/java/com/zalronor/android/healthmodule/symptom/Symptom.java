/*
 * Catalogue of symptoms, each constant pairing a coded identifier string with a string resource
 * for its label and another for its category. fromSnomed turns a stored code back into a constant
 * by scanning the constants in declaration order, and logs codes it cannot match to Crashlytics.
 * groupByCategory buckets constants under eight category resource ids in a fixed order, while
 * toSnomedRes exposes every constant as a flat list of code-and-label pairs.
 * SYMPTOM_SNOMED_BY_ANATOMIC_PART maps anatomic part keys to symptom codes, and fromSnomed
 * resolves each of those codes to a constant here.
 */
package com.zalronor.android.healthmodule.symptom;

import androidx.annotation.StringRes;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SnomedRes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Declaration order matters: fromSnomed returns the first constant whose code matches,
 * groupByCategory fills each category list in this order, and toSnomedRes lists pairs in this
 * order, so reordering constants changes both lookups and the order shown.
 */
public enum Symptom {
    /**
     * Arguments are the code matched by fromSnomed, the label string resource and the category
     * string resource; the category must be one of those in symptomCategories for the constant to
     * appear in groupByCategory.
     */
    FEVER("CT-386661006", R.string.surgery_symptom_fever, R.string.symptoms_category_general),
    MUSCLE_PAIN("CT-68962001", R.string.temperature_symptom_muscle_pain, R.string.symptoms_category_general),
    SHIVERING("CT-43724002", R.string.temperature_symptom_shivering,R.string.symptoms_category_general),
    WEIGHT_LOSS("CT-89362005", R.string.symptom_weight_loss, R.string.symptoms_category_general),
    WEIGHT_GAIN("CT-8943002", R.string.symptom_weight_gain, R.string.symptoms_category_general),
    APPETITE_LOSS("CT-161824009", R.string.symptom_appetite_loss, R.string.symptoms_category_general),
    STRESS("CT-102497008", R.string.symptom_of_stress, R.string.symptoms_category_general),
    FATIGUE("CT-272060000", R.string.symptom_fatigue, R.string.symptoms_category_general),
    INFLUENZA_LIKE("CT-315642008", R.string.symptom_influenza_like, R.string.symptoms_category_general),
    SWOLLEN_CALF("CT-281792000", R.string.surgery_symptom_swollen_calf, R.string.symptoms_category_general),

    /**
     * Grouping follows the third argument, not the constant's position in this list, so
     * groupByCategory files each constant under its own category key wherever it is declared.
     */
    NASAL_DISCHARGE("CT-64531003", R.string.temperature_symptom_rhinorrhea, R.string.symptoms_category_breath_and_cardiac),
    COUGH("CT-49727002", R.string.temperature_symptom_cough, R.string.symptoms_category_breath_and_cardiac),
    PALPITATIONS("CT-80313002", R.string.symptom_palpitations, R.string.symptoms_category_breath_and_cardiac),
    SENSE_OF_OPPRESSION("CT-408694001", R.string.symptom_sense_of_oppresion, R.string.symptoms_category_breath_and_cardiac),
    WHEEZING_BREATH("CT-272040008", R.string.symptom_wheezing_breath, R.string.symptoms_category_breath_and_cardiac),
    SHORTNESS_OF_BREATH("CT-267036007", R.string.symptom_shortness_of_breath, R.string.symptoms_category_breath_and_cardiac),
    RAPID_BREATHING("CT-271823003", R.string.symptom_rapid_breathing, R.string.symptoms_category_breath_and_cardiac),
    ABSENT_SALIVARY_SECRETION("CT-87715008", R.string.symptom_absent_salivary_secretion, R.string.symptoms_category_digestive),
    BURNING_REFLUX("CT-16331000", R.string.symptom_burning_reflux, R.string.symptoms_category_digestive),
    FLATULENCE("CT-308698004", R.string.symptom_flatulence, R.string.symptoms_category_digestive),
    /**
     * The Symptom. qualifier is needed because the code constants are declared below the enum
     * constants; an unqualified name here would be an illegal forward reference, and because they
     * are compile-time String constants their values are already fixed when this constant is
     * built.
     */
    NAUSEA(Symptom.SNOMED_CT_NAUSEA, R.string.symptoms_nausea, R.string.symptoms_category_breath_and_cardiac),
    VOMITING("CT-422400008", R.string.symptom_vomiting, R.string.symptoms_category_digestive),
    BLOOD_IN_VOMIT("CT-281102003", R.string.symptom_blood_in_vomit, R.string.symptoms_category_digestive),
    YELLOW_SYMPTOM("CT-248211004", R.string.symptom_yellow_symptom, R.string.symptoms_category_digestive),
    CONSTIPATION("CT-14760008", R.string.symptom_constipation, R.string.symptoms_category_digestive),


    SNOMED_CT_DIARRHEA("CT-62315008", R.string.temperature_symptom_diarrhea, R.string.symptoms_category_digestive),
    BLOOD_IN_FECES("CT-249624003", R.string.symptom_blood_in_feces, R.string.symptoms_category_digestive),
    /**
     * This code literal is repeated as the value for anatomic part key "T-D2701" in
     * SYMPTOM_SNOMED_BY_ANATOMIC_PART, so changing it here without changing that entry leaves that
     * part resolving to no constant.
     */
    ANAL_PAIN("CT-68653001", R.string.symptom_anal_symptom, R.string.symptoms_category_digestive),
    HEADACHE(Symptom.SNOMED_CT_HEADACHE, R.string.temperature_symptom_headache, R.string.symptoms_category_neurologic),
    VERTIGO(Symptom.SNOMED_CT_VERTIGO, R.string.symptoms_vertigo, R.string.symptoms_category_neurologic),
    EQUILIBRATION_DISORDER("CT-265622002", R.string.symptom_equilibration_problem, R.string.symptoms_category_neurologic),
    TREMOR_TREMBLING("CT-26079004", R.string.symptom_tremor_trembling, R.string.symptoms_category_neurologic),
    DEPRESSION("CT-394924000", R.string.symptom_depression, R.string.symptoms_category_neurologic),
    FEBRILE_CONVULSIONS("CT-41497008", R.string.temperature_symptom_convulsions, R.string.symptoms_category_neurologic),
    DELUSIONS(Symptom.SNOMED_CT_DELUSIONS, R.string.temperature_symptom_delusions, R.string.symptoms_category_neurologic),
    PINS_AND_NEEDLES("CT-62507009", R.string.symptoms_pins_and_needles, R.string.symptoms_category_neurologic),
    PARALYSIS("CT-44695005", R.string.symptoms_paralysis, R.string.symptoms_category_neurologic),
    SIMPLE_PARTIAL_SEIZURE_WITH_AUTONOMIC_DYSFUNCTION("CT-7454002", R.string.symptom_simple_partial_seizure_with_automatic_dysfunction, R.string.symptoms_category_neurologic),
    MEMORY_IMPAIRMENT("CT-386807006", R.string.symptoms_memory_impairment, R.string.symptoms_category_neurologic),
    MOOD_SWINGS("CT-18963009", R.string.symptoms_mood_swings, R.string.symptoms_category_neurologic),
    ABNORMAL_VISION("CT-7973008", R.string.symptoms_abnormal_vision, R.string.symptoms_category_neurologic),
    SLEEP_DISORDER("CT-39898005", R.string.symptoms_sleep_disorder, R.string.symptoms_category_neurologic),
    STIFFNESS("CT-271587009", R.string.symptoms_stiffness, R.string.symptoms_category_rheumatism),
    JOINT_PAIN("CT-57676002", R.string.temperature_symptom_joint_pain, R.string.symptoms_category_rheumatism),
    JOINT_SWELLING("CT-271771009", R.string.symptoms_joint_swelling, R.string.symptoms_category_rheumatism),
    JOINT_STIFFNESS("CT-84445001", R.string.symptoms_joint_stiffness, R.string.symptoms_category_rheumatism),
    /**
     * BACKACHE and BACK_PAIN share SNOMED_CT_BACKACHE; because BACKACHE is declared first,
     * fromSnomed with that code, including the value mapped from anatomic part "T-11700", yields
     * BACKACHE.
     */
    BACKACHE(Symptom.SNOMED_CT_BACKACHE, R.string.sympytoms_backache, R.string.symptoms_category_rheumatism),
    URINARY_TRACT_INFECTION_DISEASE("D7-10030", R.string.temperature_symptom_urinary_tract_infectious_disease, R.string.symptoms_category_urology),
    URINARY_INCONTINENCE(Symptom.SNOMED_CT_URINARY_INCONTINENCE, R.string.surgery_symptom_urinary_incontinence, R.string.symptoms_category_urology),
    URGE_TO_PASS_URINE_AGAIN_SHORTLY_AFTER_FINISHING_VOIDING(Symptom.SNOMED_CT_URGE_TO_PASS_URINE_AGAIN_SHORTLY_AFTER_FINISHING_VOIDING, R.string.surgery_symptom_urge_to_pass_urine_again_shortly_after_finishing_voiding, R.string.symptoms_category_urology),
    PAIN_IN_MALE_GENITALIA(Symptom.SNOMED_CT_PAIN_IN_MALE_GENITALIA, R.string.surgery_symptom_pain_in_male_genitalia, R.string.symptoms_category_urology),
    LOW_BACK_PAIN(Symptom.SNOMED_CT_LOW_BACK_PAIN, R.string.symptom_low_back_pain, R.string.symptoms_category_urology),
    CLOT_RETENTION_OF_URINE(Symptom.SNOMED_CT_CLOT_RETENTION_OF_URINE, R.string.surgery_symptom_clot_retention_of_urine, R.string.symptoms_category_urology),
    DIFFICULTY_PASSING_URINE("CT-102835006", R.string.symptoms_difficulty_passing_urine, R.string.symptoms_category_urology),
    TURBID_URINE(Symptom.SNOMED_CT_TURBID_URINE, R.string.surgery_symptom_turbid_urine, R.string.symptoms_category_urology),
    MALODOROUS_URINE(Symptom.SNOMED_CT_MALODOROUS_URINE, R.string.surgery_symptom_malodorous_urine, R.string.symptoms_category_urology),
    RETENTION_OF_URINE(Symptom.SNOMED_CT_RETENTION_OF_URINE, R.string.surgery_symptom_retention_of_urine, R.string.symptoms_category_urology),
    REDDISH_COLOR_URINE(Symptom.SNOMED_CT_REDDISH_COLOR_URINE, R.string.surgery_symptom_reddish_color_urine, R.string.symptoms_category_urology),
    PAIN_IN_PENIS(Symptom.SNOMED_CT_PAIN_IN_PENIS, R.string.surgery_symptom_pain_in_penis, R.string.symptoms_category_urology),

    SNOMED_SKIN(Symptom.SNOMED_CT_SKIN, R.string.symptoms_skin_rash, R.string.symptoms_category_dermatology),
    ITCHING("CT-418290006", R.string.symptoms_itching, R.string.symptoms_category_dermatology),
    DRY_SKIN(Symptom.SNOMED_CT_DRY_SKIN, R.string.symptoms_dry_skin, R.string.symptoms_category_dermatology),
    PERSISTENT_REDNESS_OF_SKIN(Symptom.SNOMED_CT_PERSISTENT_REDNESS_OF_SKIN, R.string.symptoms_persistent_redness_of_skin, R.string.symptoms_category_dermatology),
    /**
     * BRUISING_SYMPTOM through GYNAECOLOGICAL_PROBLEM make up symptoms_category_others, the last
     * key in groupByCategory's order, so they are listed after dermatology.
     */
    BRUISING_SYMPTOM(Symptom.SNOMED_CT_BRUISING_SYMPTOM, R.string.symptoms_bruising, R.string.symptoms_category_others),
    OEDEMA_SWELLING_SYMPTOM(Symptom.SNOMED_CT_OEDEMA_SWELLING_SYMPTOM, R.string.symptoms_oedema_swelling, R.string.symptoms_category_others),
    ERECTILE_DYSFUNCTION(Symptom.SNOMED_CT_ERECTILE_DYSFUNCTION, R.string.symptoms_erectile_dysfunction, R.string.symptoms_category_others),
    GYNAECOLOGICAL_PROBLEM(Symptom.SNOMED_CT_GYNAECOLOGICAL_PROBLEM, R.string.symptoms_gynaecological_problem, R.string.symptoms_category_others),

    /**
     * From here to FREE_OF_SYMPTOMS every constant uses symptoms_category_surgery, which is not
     * among the keys built from symptomCategories, so groupByCategory leaves all of them out;
     * fromSnomed and toSnomedRes still include them.
     */
    REDNESS_OPERATION_SCAR(Symptom.SNOMED_CT_REDNESS_OPERATION_SCAR, R.string.surgery_symptom_redness_operation_scar, R.string.symptoms_category_surgery),
    PAINFUL_OPERATION_SCAR(Symptom.SNOMED_CT_PAINFUL_OPERATION_SCAR, R.string.surgery_symptom_painful_operation_scar, R.string.symptoms_category_surgery),
    PRESENCE_OF_SEEPS(Symptom.SNOMED_CT_PRESENCE_OF_SEEPS, R.string.surgery_symptom_presence_of_seeps,  R.string.symptoms_category_surgery),
    PRESENCE_OF_FIBRIN(Symptom.SNOMED_CT_PRESENCE_OF_FIBRIN, R.string.surgery_symptom_presence_of_fibrin,  R.string.symptoms_category_surgery),

    /**
     * Codes of the pain constants below are reused as values of SYMPTOM_SNOMED_BY_ANATOMIC_PART,
     * so changing one of these code strings changes or breaks the lookup for every part key that
     * maps to it.
     */
    HIP_PAIN(Symptom.SNOMED_CT_HIP_PAIN, R.string.surgery_symptom_hip_pain, R.string.symptoms_category_surgery),
    KNEE_PAIN(Symptom.SNOMED_CT_KNEE_PAIN, R.string.surgery_symptom_knee_pain, R.string.symptoms_category_surgery),
    CALF_PAIN(Symptom.SNOMED_CT_CALF_PAIN, R.string.surgery_symptom_calf_pain, R.string.symptoms_category_surgery),
    ANKLE_PAIN(Symptom.SNOMED_CT_ANKLE_PAIN, R.string.surgery_symptom_ankle_pain, R.string.symptoms_category_surgery),

    ABDOMINAL_PAIN(Symptom.SNOMED_CT_ABDOMINAL_PAIN, R.string.surgery_symptom_abdominal_pain, R.string.symptoms_category_surgery),
    /**
     * Because of the shared code, toSnomedRes lists this constant with the same code as BACKACHE,
     * but a lookup by code can never return it.
     */
    BACK_PAIN(Symptom.SNOMED_CT_BACKACHE, R.string.symptom_back_pain, R.string.symptoms_category_surgery),
    BILATERAL_HEADACHE(Symptom.SNOMED_CT_BILATERAL_HEADACHE, R.string.symptom_bilateral_headache, R.string.symptoms_category_surgery),
    BILATERAL_LOWER_LEG_PAIN(Symptom.SNOMED_CT_BILLATERAL_LOWER_LEG_PAIN, R.string.symptom_bilateral_lower_leg_pain, R.string.symptoms_category_surgery),
    BREAST_PAIN(Symptom.SNOMED_CT_BREAST_PAIN, R.string.symptom_breast_pain, R.string.symptoms_category_surgery),
    BUTTOCK_PAIN(Symptom.SNOMED_CT_BUTTOCK_PAIN, R.string.symptom_buttock_pain, R.string.symptoms_category_surgery),
    CERVICAL_SPINE_PAIN(Symptom.SNOMED_CT_CERVICAL_SPINE_PAIN, R.string.symptom_cervical_spine_pain, R.string.symptoms_category_surgery),
    CHEST_PAIN(Symptom.SNOMED_CT_CHEST_PAIN, R.string.symptom_chest_pain, R.string.symptoms_category_surgery),
    EARACHE(Symptom.SNOMED_CT_EARACHE, R.string.symptom_earache, R.string.symptoms_category_surgery),
    ELBOW_PAIN(Symptom.SNOMED_CT_ELBOW_PAIN, R.string.symptom_elbow_pain, R.string.symptoms_category_surgery),
    EYE_PAIN(Symptom.SNOMED_CT_EYE_PAIN, R.string.symptom_eye_pain, R.string.symptoms_category_surgery),
    FLANK_PAIN(Symptom.SNOMED_CT_FLANK_PAIN, R.string.symptom_flank_pain, R.string.symptoms_category_surgery),
    FOREARM_PAIN(Symptom.SNOMED_CT_FOREARM_PAIN, R.string.symptom_forearm_pain, R.string.symptoms_category_surgery),
    FRONTAL_HEADACHE(Symptom.SNOMED_CT_FRONTAL_HEADACHE, R.string.symptom_frontal_headache, R.string.symptoms_category_surgery),
    GROIN_PAIN(Symptom.SNOMED_CT_GROIN_PAIN, R.string.symptom_groin_pain, R.string.symptoms_category_surgery),
    HAND_PAIN(Symptom.SNOMED_CT_HAND_PAIN, R.string.symptom_hand_pain, R.string.symptoms_category_surgery),
    HEEL_PAIN(Symptom.SNOMED_CT_HEEL_PAIN, R.string.symptom_heel_pain, R.string.symptoms_category_surgery),
    JAW_PAIN(Symptom.SNOMED_CT_JAW_PAIN, R.string.symptom_jaw_pain, R.string.symptoms_category_surgery),
    LOWER_ABDOMEN_RADIATING_PAIN(Symptom.SNOMED_CT_LOWER_ABDOMEN_RADIATING_PAIN, R.string.symptom_lower_abdomen_radiating_pain, R.string.symptoms_category_surgery),
    LUMBAR_SPINE_PAIN(Symptom.SNOMED_CT_LUMBAR_SPINE_PAIN, R.string.symptom_lumbar_spine_pain, R.string.symptoms_category_surgery),
    NECK_PAIN(Symptom.SNOMED_CT_NECK_PAIN, R.string.symptom_neck_pain, R.string.symptoms_category_surgery),
    NOSE_PAIN(Symptom.SNOMED_CT_NOSE_PAIN, R.string.symptom_nose_pain, R.string.symptoms_category_surgery),
    NUCHAL_PAIN(Symptom.SNOMED_CT_NUCHAL_PAIN, R.string.symptom_nuchal_pain, R.string.symptoms_category_surgery),
    PELVIC_PAIN(Symptom.SNOMED_CT_PELVIC_PAIN, R.string.symptom_pelvic_pain, R.string.symptoms_category_surgery),
    RIB_PAIN(Symptom.SNOMED_CT_RIB_PAIN, R.string.symptom_rib_pain, R.string.symptoms_category_surgery),
    SACRAL_BACK_PAIN(Symptom.SNOMED_CT_SACRAL_BACK_PAIN, R.string.symptom_sacral_back_pain, R.string.symptoms_category_surgery),
    SHOULDER_BLADE_PAIN(Symptom.SNOMED_CT_SHOULDER_BLADE_PAIN, R.string.symptom_shoulder_blade_pain, R.string.symptoms_category_surgery),
    SHOULDER_PAIN(Symptom.SNOMED_CT_SHOULDER_PAIN, R.string.symptom_shoulder_pain, R.string.symptoms_category_surgery),
    STERNUM_PAIN(Symptom.SNOMED_CT_STERNUM_PAIN, R.string.symptom_sternum_pain, R.string.symptoms_category_surgery),
    TESTICLE_PAIN(Symptom.SNOMED_CT_TESTICLE_PAIN, R.string.symptom_testilcle_pain, R.string.symptoms_category_surgery),
    THIGH_PAIN(Symptom.SNOMED_CT_THIGH_PAIN, R.string.symptom_thigh_pain, R.string.symptoms_category_surgery),
    UPPER_ABDOMEN_RADIATING_PAIN(Symptom.SNOMED_CT_UPPER_ABDOMEN_RADIATING_PAIN, R.string.symptom_upper_adbdomen_radiating_pain, R.string.symptoms_category_surgery),
    UPPER_ARM_PAIN(Symptom.SNOMED_CT_UPPER_ARM_PAIN, R.string.symptom_upper_arm_pain, R.string.symptoms_category_surgery),
    VAGINAL_PAIN(Symptom.SNOMED_CT_VAGINAL_PAIN, R.string.symptom_vaginal_pain, R.string.symptoms_category_surgery),
    WRIST_PAIN(Symptom.SNOMED_CT_WRIST_PAIN, R.string.symptom_wrist_pain, R.string.symptoms_category_surgery),
    POPLITEAL_FOSSA(Symptom.SNOMED_CT_POPLITEAL_FOSSA_PAIN, R.string.symptom_politeal_fossa_pain, R.string.symptoms_category_surgery),
    OCCIPITAL_BONE_PART(Symptom.SNOMED_CT_OCCIPITAL_BONE_PART_PAIN, R.string.symptom_occiptal_bone_part_pain, R.string.symptoms_category_surgery),
    FREE_OF_SYMPTOMS("CT-162467007", R.string.surgery_symptom_free_of_symptoms, R.string.symptoms_category_surgery);

    /**
     * The identity used by fromSnomed and compared with String.equals, so case and prefix must
     * match exactly; every constant passes a non-null literal or constant here.
     */
    public final String snomedCode;
    /**
     * serialize = false marks these R.string ids for exclusion when Gson writes JSON with Expose
     * handling enabled; ids from generated R can differ between builds.
     */
    @Expose(serialize = false)
    public final int text;
    @Expose(serialize = false)
    public final int category;

    Symptom(String snomedCode, @StringRes int text, @StringRes int category) {
        this.snomedCode = snomedCode;
        this.text = text;
        this.category = category;
    }

    /**
     * Returns the first constant whose code equals snomedCode, or absent when none does; for
     * example "CT-386661006" yields FEVER, while an unknown code or null yields absent after a log
     * line.
     */
    public static Optional<Symptom> fromSnomed(String snomedCode) {
        // values() returns a fresh copy of the constant array on each call, so each lookup costs
        // an allocation plus a linear scan over all constants.
        for (Symptom symptom : Symptom.values()) {
            // equals is called on the constant's code, so a null argument matches nothing and
            // falls through to the log and the absent result instead of throwing.
            if (symptom.snomedCode.equals(snomedCode)) {
                return Optional.of(symptom);
            }
        }
        // Appends the unmatched code ("null" for a null argument) to the Crashlytics log, which is
        // sent along with a later crash or error report rather than on its own.
        FirebaseCrashlytics.getInstance().log("E/UNKNOWN_SYMPTOM_SNOMED : "+ snomedCode);
        // Callers get Optional.absent rather than null or an exception, so they must check
        // isPresent before calling get, which throws on absent.
        return Optional.absent();
    }

    /**
     * Builds a fresh map from category string id to its symptoms; key order follows
     * symptomCategories and each list keeps declaration order, so the first key is
     * symptoms_category_general and FEVER is the first entry in its list.
     */
    public static LinkedHashMap<Integer, Collection<Symptom>> groupByCategory() {
        // Maps.newLinkedHashMap gives insertion-ordered iteration, which the declared
        // LinkedHashMap return type promises to callers.
        LinkedHashMap<Integer, Collection<Symptom>>  result = Maps.newLinkedHashMap();
        // All eight keys are inserted before any symptom is read, which fixes the map's order
        // regardless of constant order and would leave an empty list for a category with no
        // constants; at present each of the eight has at least one.
        for (int symptomCategory : symptomCategories()) {
            result.put(symptomCategory, Lists.<Symptom>newArrayList());
        }
        // Walks every constant once in declaration order, adding each to at most one list, the one
        // for its category.
        for (Symptom symptom : Symptom.values()) {
            // Constants whose category is not a key, such as REDNESS_OPERATION_SCAR with
            // symptoms_category_surgery, are skipped, so grouping never creates new keys.
            if (result.containsKey(symptom.category)) {
                Collection<Symptom> symptoms = result.get(symptom.category);
                symptoms.add(symptom);
                // Putting the same list back under an existing key does not move that key in a
                // LinkedHashMap, so the order set up above holds.
                result.put(symptom.category, symptoms);
            }
        }
        // The caller owns the returned map and its lists; changing them does not affect later
        // calls, which rebuild everything.
        return result;
    }

    /**
     * Returns a lazy Guava view over a private copy of values(): apply runs each time an element
     * is read, so every get or iteration builds a new SnomedRes from the constant's code and label
     * id.
     */
    public static List<SnomedRes> toSnomedRes() {
        // The transformed view does not support add or set, and because the backing ArrayList is
        // local to this call, no other code can change what the view shows.
        return Lists.transform(Lists.newArrayList(Symptom.values()), new Function<Symptom, SnomedRes>() {
            // Only snomedCode and text are carried over; category is dropped, so the flat list has
            // no grouping information.
            @Override public SnomedRes apply(Symptom input) {
                return new SnomedRes(input.snomedCode, input.text);
            }
        });
    }

    /**
     * Decides both which categories groupByCategory shows and their order;
     * symptoms_category_surgery is not included, so constants in that category never appear in the
     * grouped result. A new array is returned on each call.
     */
    private static int[] symptomCategories()
    {
        return new int[] {
            R.string.symptoms_category_general,
            R.string.symptoms_category_neurologic,
            R.string.symptoms_category_urology,
            R.string.symptoms_category_digestive,
            R.string.symptoms_category_breath_and_cardiac,
            R.string.symptoms_category_rheumatism,
            R.string.symptoms_category_dermatology,
            R.string.symptoms_category_others
        };
    }

    /**
     * No enum constant carries this public code, so passing it to fromSnomed yields absent and a
     * log line.
     */
    public static final String SNOMED_GLOBAL_PAIN = "CT-38266002";
    /**
     * These private codes are referenced both by the constants above and by
     * SYMPTOM_SNOMED_BY_ANATOMIC_PART, so each value is defined in one place for both uses.
     */
    private static final String SNOMED_CT_KNEE_PAIN = "CT-30989003";
    private static final String SNOMED_CT_ANKLE_PAIN = "CT-247373008";
    private static final String SNOMED_CT_BACKACHE = "CT-161891005";
    private static final String SNOMED_CT_HEADACHE = "CT-25064002";
    private static final String SNOMED_CT_VERTIGO = "CT-399153001";
    private static final String SNOMED_CT_DELUSIONS = "CT-2073000";
    private static final String SNOMED_CT_NAUSEA = "CT-422587007";
    private static final String SNOMED_CT_URINARY_INCONTINENCE = "CT-165232002";
    private static final String SNOMED_CT_URGE_TO_PASS_URINE_AGAIN_SHORTLY_AFTER_FINISHING_VOIDING = "CT-299271000000100";
    private static final String SNOMED_CT_CLOT_RETENTION_OF_URINE = "CT-236651001";
    private static final String SNOMED_CT_PAIN_IN_MALE_GENITALIA = "CT-279020002";
    private static final String SNOMED_CT_LOW_BACK_PAIN = "CT-279039007";
    private static final String SNOMED_CT_TURBID_URINE = "CT-167238004";
    private static final String SNOMED_CT_MALODOROUS_URINE = "CT-278017001";
    private static final String SNOMED_CT_RETENTION_OF_URINE = "CT-267064002";
    private static final String SNOMED_CT_REDDISH_COLOR_URINE = "CT-720003003";
    private static final String SNOMED_CT_PAIN_IN_PENIS = "CT-285375003";
    private static final String SNOMED_CT_SKIN = "CT-271807003";
    private static final String SNOMED_CT_DRY_SKIN = "CT-16386004";
    private static final String SNOMED_CT_BRUISING_SYMPTOM = "CT-161885008";
    private static final String SNOMED_CT_OEDEMA_SWELLING_SYMPTOM = "CT-248478002";
    private static final String SNOMED_CT_ERECTILE_DYSFUNCTION = "CT-397803000";
    private static final String SNOMED_CT_GYNAECOLOGICAL_PROBLEM = "CT-289906003";
    private static final String SNOMED_CT_PERSISTENT_REDNESS_OF_SKIN = "CT-420356000";
    private static final String SNOMED_CT_PAINFUL_OPERATION_SCAR = "CT-449884001";
    private static final String SNOMED_CT_REDNESS_OPERATION_SCAR = "CT-170582006";
    private static final String SNOMED_CT_PRESENCE_OF_SEEPS = "CT-286613000";
    private static final String SNOMED_CT_PRESENCE_OF_FIBRIN = "CT-12402003";
    private static final String SNOMED_CT_HIP_PAIN = "CT-49218002";
    private static final String SNOMED_CT_CALF_PAIN = "CT-300954003";
    private static final String SNOMED_CT_ABDOMINAL_PAIN = "CT-21522001";
    private static final String SNOMED_CT_BILATERAL_HEADACHE = "CT-162301005";
    private static final String SNOMED_CT_BILLATERAL_LOWER_LEG_PAIN = "CT-12247531000119106";
    private static final String SNOMED_CT_BREAST_PAIN = "CT-53430007";
    private static final String SNOMED_CT_BUTTOCK_PAIN = "CT-279043006";
    private static final String SNOMED_CT_CERVICAL_SPINE_PAIN = "CT-279029001";
    private static final String SNOMED_CT_CHEST_PAIN = "CT-29857009";
    private static final String SNOMED_CT_EARACHE = "CT-162356005";
    private static final String SNOMED_CT_ELBOW_PAIN = "CT-74323005";
    private static final String SNOMED_CT_EYE_PAIN = "CT-41652007";
    private static final String SNOMED_CT_FLANK_PAIN = "CT-247355005";
    private static final String SNOMED_CT_FOREARM_PAIN = "CT-444899003";
    private static final String SNOMED_CT_FRONTAL_HEADACHE = "CT-267096005";
    private static final String SNOMED_CT_GROIN_PAIN = "CT-102570003";
    private static final String SNOMED_CT_HAND_PAIN = "CT-53057004";
    private static final String SNOMED_CT_HEEL_PAIN = "CT-2733002";
    private static final String SNOMED_CT_JAW_PAIN = "CT-274667000";
    private static final String SNOMED_CT_LOWER_ABDOMEN_RADIATING_PAIN = "CT-425860006";
    private static final String SNOMED_CT_LUMBAR_SPINE_PAIN = "CT-267982002";
    private static final String SNOMED_CT_NECK_PAIN = "CT-81680005";
    private static final String SNOMED_CT_NOSE_PAIN = "CT-225564006";
    private static final String SNOMED_CT_NUCHAL_PAIN = "CT-297128006";
    private static final String SNOMED_CT_PELVIC_PAIN = "CT-162147009";
    private static final String SNOMED_CT_RIB_PAIN = "CT-297217002";
    private static final String SNOMED_CT_SACRAL_BACK_PAIN = "CT-61486003";
    private static final String SNOMED_CT_SHOULDER_BLADE_PAIN = "CT-20793008";
    private static final String SNOMED_CT_SHOULDER_PAIN = "CT-45326000";
    private static final String SNOMED_CT_STERNUM_PAIN = "CT-298731003";
    private static final String SNOMED_CT_TESTICLE_PAIN = "CT-63901009";
    private static final String SNOMED_CT_THIGH_PAIN = "CT-78514002";
    private static final String SNOMED_CT_UPPER_ABDOMEN_RADIATING_PAIN = "CT-427075000";
    private static final String SNOMED_CT_UPPER_ARM_PAIN = "CT-771083005";
    private static final String SNOMED_CT_VAGINAL_PAIN = "CT-38343000";
    private static final String SNOMED_CT_WRIST_PAIN = "CT-56608008";
    private static final String SNOMED_CT_POPLITEAL_FOSSA_PAIN = "CT-32361000";
    private static final String SNOMED_CT_OCCIPITAL_BONE_PART_PAIN = "CT-119528003";
    /**
     * Immutable map from anatomic part key to symptom code, iterated in the order written; several
     * keys share a value, for example "T-D2501" and "T-D2502" both give SNOMED_CT_HIP_PAIN, which
     * fromSnomed resolves to HIP_PAIN. Every value is the code of a constant above. build() throws
     * on a repeated key, which would make initialisation of the whole enum fail.
     */
    public static final Map<String, String> SYMPTOM_SNOMED_BY_ANATOMIC_PART = new ImmutableMap.Builder<String, String>()
            .put("T-04020", SNOMED_CT_BREAST_PAIN)
            .put("T-04030", SNOMED_CT_BREAST_PAIN)
            .put("T-11110", SNOMED_CT_FRONTAL_HEADACHE)
            .put("T-11130|L", SNOMED_CT_BILATERAL_HEADACHE)
            .put("T-11130|R", SNOMED_CT_BILATERAL_HEADACHE)
            .put("T-11140", SNOMED_CT_OCCIPITAL_BONE_PART_PAIN)
            .put("T-11210", SNOMED_CT_STERNUM_PAIN)
            .put("T-11600", SNOMED_CT_CERVICAL_SPINE_PAIN)
            .put("T-11700", SNOMED_CT_BACKACHE)
            .put("T-11900", SNOMED_CT_LUMBAR_SPINE_PAIN)
            .put("T-12280|L", SNOMED_CT_SHOULDER_BLADE_PAIN)
            .put("T-12280|R", SNOMED_CT_SHOULDER_BLADE_PAIN)
            .put("T-12360", SNOMED_CT_PELVIC_PAIN)
            .put("T-21000", SNOMED_CT_NOSE_PAIN)
            .put("T-94000", SNOMED_CT_TESTICLE_PAIN)
            .put("T-AB010", SNOMED_CT_EARACHE)
            .put("T-AB020", SNOMED_CT_EARACHE)
            .put("T-D1213", SNOMED_CT_JAW_PAIN)
            .put("T-D1480|L", SNOMED_CT_EYE_PAIN)
            .put("T-D1480|R", SNOMED_CT_EYE_PAIN)
            .put("T-D1600", SNOMED_CT_NECK_PAIN)
            .put("T-D1610", SNOMED_CT_NUCHAL_PAIN)
            .put("T-D2125|L", SNOMED_CT_LOW_BACK_PAIN)
            .put("T-D2125|R", SNOMED_CT_LOW_BACK_PAIN)
            .put("T-D2221", SNOMED_CT_SHOULDER_PAIN)
            .put("T-D2222", SNOMED_CT_SHOULDER_PAIN)
            .put("T-D2310|L", SNOMED_CT_FLANK_PAIN)
            .put("T-D2310|R", SNOMED_CT_FLANK_PAIN)
            .put("T-D2400", SNOMED_CT_SACRAL_BACK_PAIN)
            .put("T-D2501", SNOMED_CT_HIP_PAIN)
            .put("T-D2502", SNOMED_CT_HIP_PAIN)
            .put("T-D2600|L", SNOMED_CT_BUTTOCK_PAIN)
            .put("T-D2600|R", SNOMED_CT_BUTTOCK_PAIN)
            .put("T-D2701", "CT-68653001")
            .put("T-D3000|L", SNOMED_CT_CHEST_PAIN)
            .put("T-D3000|R", SNOMED_CT_CHEST_PAIN)
            .put("T-D3010", SNOMED_CT_RIB_PAIN)
            .put("T-D3020", SNOMED_CT_RIB_PAIN)
            .put("T-D4001", SNOMED_CT_UPPER_ABDOMEN_RADIATING_PAIN)
            .put("T-D4002", SNOMED_CT_LOWER_ABDOMEN_RADIATING_PAIN)
            .put("T-D7015", SNOMED_CT_GROIN_PAIN)
            .put("T-D7025", SNOMED_CT_GROIN_PAIN)
            .put("T-D7060", SNOMED_CT_VAGINAL_PAIN)
            .put("T-D8202|L", SNOMED_CT_UPPER_ARM_PAIN)
            .put("T-D8202|R", SNOMED_CT_UPPER_ARM_PAIN)
            .put("T-D8203|L", SNOMED_CT_UPPER_ARM_PAIN)
            .put("T-D8203|R", SNOMED_CT_UPPER_ARM_PAIN)
            .put("T-D8300|L", SNOMED_CT_ELBOW_PAIN)
            .put("T-D8300|R", SNOMED_CT_ELBOW_PAIN)
            .put("T-D8510|B", SNOMED_CT_FOREARM_PAIN)
            .put("T-D8510|F", SNOMED_CT_FOREARM_PAIN)
            .put("T-D8520|B", SNOMED_CT_FOREARM_PAIN)
            .put("T-D8520|F", SNOMED_CT_FOREARM_PAIN)
            .put("T-D8610", SNOMED_CT_WRIST_PAIN)
            .put("T-D8620", SNOMED_CT_WRIST_PAIN)
            .put("T-D8710", SNOMED_CT_HAND_PAIN)
            .put("T-D8720", SNOMED_CT_HAND_PAIN)
            .put("T-D9102|L", SNOMED_CT_THIGH_PAIN)
            .put("T-D9102|R", SNOMED_CT_THIGH_PAIN)
            .put("T-D9110", SNOMED_CT_THIGH_PAIN)
            .put("T-D9120", SNOMED_CT_THIGH_PAIN)
            .put("T-D9210", SNOMED_CT_KNEE_PAIN)
            .put("T-D9220", SNOMED_CT_KNEE_PAIN)
            .put("T-D9310|L", SNOMED_CT_POPLITEAL_FOSSA_PAIN)
            .put("T-D9310|R", SNOMED_CT_POPLITEAL_FOSSA_PAIN)
            .put("T-D9401|L", SNOMED_CT_BILLATERAL_LOWER_LEG_PAIN)
            .put("T-D9401|R", SNOMED_CT_BILLATERAL_LOWER_LEG_PAIN)
            .put("T-D9403|L", SNOMED_CT_CALF_PAIN)
            .put("T-D9403|R", SNOMED_CT_CALF_PAIN)
            .put("T-D9600|L", SNOMED_CT_HEEL_PAIN)
            .put("T-D9600|R", SNOMED_CT_HEEL_PAIN)
            .put("T-D9710", SNOMED_CT_ANKLE_PAIN)
            .put("T-D9720", SNOMED_CT_ANKLE_PAIN)
            .build();
}
