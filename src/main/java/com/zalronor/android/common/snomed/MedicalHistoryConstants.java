/*
 * Holds the fixed code lists, category groupings and code-to-resource tables for a cardiovascular
 * and a cancer medical-history questionnaire, all built once when the class is first initialised.
 * Field initialisers run top to bottom, so each list derived from other lists must stay below its
 * sources. The static block then fills the public mutable maps, merging per-relative and
 * per-category maps into combined maps and finally into allCardioSnomedMap. From those it takes
 * immutable snapshots, CARDIO_ALL_SNOMED_CODES and CARDIO_ALL_RESOURCES, and builds the cancer
 * counterparts the same way. Every public map is shared static state, so a write to one after
 * initialisation is seen by every reader.
 */
package com.zalronor.android.common.snomed;

import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.healthprofile.medicalhistory.cardiovascular.CardioHealthyLifestyleCategory;
import com.zalronor.android.healthprofile.medicalhistory.cardiovascular.CardioPersonalMedicalHistoryCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance members: every table lives in a static field, so loading the class fills them
 * all, and the first access to any field runs the whole static setup below before the caller sees
 * a value.
 */
public class MedicalHistoryConstants {

    /**
     * Union of familySnomedMap, personalSnomedMap and healthyLifestyleSnomedMap, merged in that
     * order near the end of the static block. On an equal key the later map's value replaces the
     * earlier one, but the key keeps the position of its first insertion, as LinkedHashMap orders
     * by first insert. Unlike CARDIO_ALL_RESOURCES, this map stays mutable after initialisation.
     */
    public static final Map<String, SnomedRes> allCardioSnomedMap                   = new LinkedHashMap<>();

    /**
     * Keyed by the relative suffix that ends each family code, bar included, such as "|FA". Each
     * value pairs the relative's label resource with that relative's own map object rather than a
     * copy, so a put into fatherSnomedMap is also visible here. Example: "D3-15100|FA" ends with
     * "|FA", whose pair holds the father label and fatherSnomedMap, where that full string is a
     * key.
     */
    public static final Map<String, Pair<Integer, Map<String, SnomedRes>>> familyMap = new LinkedHashMap<>();

    /**
     * Ends up with the 28 suffixed relative entries in father, mother, brother, sister order,
     * followed by two unsuffixed keys, "D3-81210" and "DB-61000", that are added from a separate
     * map in the static block.
     */
    public static final Map<String, SnomedRes> familySnomedMap                      = new LinkedHashMap<>();
    /**
     * Each per-relative map holds seven entries keyed by a base code plus that relative's suffix;
     * the keys match the matching private CARDIO_*_ENTRIES list one for one and in the same order.
     */
    public static final Map<String, SnomedRes> fatherSnomedMap                      = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> motherSnomedMap                      = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> brotherSnomedMap                     = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> sisterSnomedMap                      = new LinkedHashMap<>();

    /**
     * One map per personal category, keyed by bare code, except the diabetes map, which is keyed
     * by SnomedCtCodes constants; personalSnomedMap merges all five.
     */
    public static final Map<String, SnomedRes> personalCardiovascularDiseasesSnomedMap                = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> personalDiabetesDiseasesSnomedMap                      = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> personalInfectionSnomedMap                             = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> personalOtherSnomedMap                                 = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> personalMedicationSnomedMap                            = new LinkedHashMap<>();

    /**
     * Timing answer strings to label resources. Being a HashMap it has no fixed iteration order,
     * so listing the four options in a set order cannot come from iterating this map.
     */
    public static final Map<String, Integer>   timingMap                                               = new HashMap<>();

    /**
     * Filled only in the static block with six strings; as an ArrayList, a contains check is a
     * linear scan using String equality.
     */
    public static final List<String> needPickerList                                                    = new ArrayList<>();

    /**
     * Insertion order is CARDIO, DIABETES, INFLAMMATORY_OR_INFECTIONS, OTHERS, MEDICATION; each
     * value is the very map object held by the matching personal*SnomedMap field.
     */
    public static final Map<CardioPersonalMedicalHistoryCategory, Map<String, SnomedRes>> personalMedicalHistoryCategoryMap
                                                                                                      = new LinkedHashMap<>();

    /**
     * The symptoms, smoking and daily-life maps are merged into healthyLifestyleSnomedMap and are
     * also reachable by their CardioHealthyLifestyleCategory through healthyLifestyleCategoryMap.
     */
    public static final Map<String, SnomedRes> symptomsSnomedMap = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> smokingSnomedMap = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> dailyLifeSnomedMap = new LinkedHashMap<>();
    /**
     * Merge of the five personal category maps plus one extra bare "DB-61030" entry that exists in
     * no category map.
     */
    public static final Map<String, SnomedRes> personalSnomedMap = new LinkedHashMap<>();
    public static final Map<String, SnomedRes> healthyLifestyleSnomedMap = new LinkedHashMap<>();

    public static final Map<CardioHealthyLifestyleCategory, Map<String, SnomedRes>> healthyLifestyleCategoryMap
            = new LinkedHashMap<>();

    /**
     * Quantity range strings to label resources; keys are matched exactly, so a key such as "5 -
     * 10" or "15" finds nothing and HashMap.get returns null.
     */
    public static final Map<String, Integer> quantityRangeMap = new HashMap<>();

    /**
     * The 28 family codes, each one of seven base codes joined to a relative suffix after "|",
     * grouped father, mother, sister, brother. That relative order differs from familyMap and
     * familySnomedMap, which put brother before sister, so index positions do not line up across
     * them. The two unsuffixed keys of familySnomedMap are not in this list.
     */
    public static final List<String> CARDIO_FAMILY_ENTRIES = ImmutableList.of(
            "D3-15100|FA",
            "D3-83510|FA",
            "D3-81210|FA",
            "D3-89550|FA",
            "DB-61000|FA",
            "D3-02000|FA",
            "D6-60010|FA",
            "D3-15100|MO",
            "D3-83510|MO",
            "D3-81210|MO",
            "D3-89550|MO",
            "DB-61000|MO",
            "D3-02000|MO",
            "D6-60010|MO",
            "D3-15100|SI",
            "D3-83510|SI",
            "D3-81210|SI",
            "D3-89550|SI",
            "DB-61000|SI",
            "D3-02000|SI",
            "D6-60010|SI",
            "D3-15100|BR",
            "D3-83510|BR",
            "D3-81210|BR",
            "D3-89550|BR",
            "DB-61000|BR",
            "D3-02000|BR",
            "D6-60010|BR");

    /**
     * Private per-relative lists used only to build the matching CARDIO_*_CATEGORIES below. All
     * four repeat the same seven base codes in the same order and differ only in suffix; each must
     * stay in step with the keys put into that relative's map in the static block.
     */
    private static final List<String> CARDIO_FATHER_ENTRIES = ImmutableList.of(
            "D3-15100|FA",
            "D3-83510|FA",
            "D3-81210|FA",
            "D3-89550|FA",
            "DB-61000|FA",
            "D3-02000|FA",
            "D6-60010|FA");

    private static final List<String> CARDIO_MOTHER_ENTRIES = ImmutableList.of(
            "D3-15100|MO",
            "D3-83510|MO",
            "D3-81210|MO",
            "D3-89550|MO",
            "DB-61000|MO",
            "D3-02000|MO",
            "D6-60010|MO");

    private static final List<String> CARDIO_SISTER_ENTRIES = ImmutableList.of(
            "D3-15100|SI",
            "D3-83510|SI",
            "D3-81210|SI",
            "D3-89550|SI",
            "DB-61000|SI",
            "D3-02000|SI",
            "D6-60010|SI");

    private static final List<String> CARDIO_BROTHER_ENTRIES = ImmutableList.of(
            "D3-15100|BR",
            "D3-83510|BR",
            "D3-81210|BR",
            "D3-89550|BR",
            "DB-61000|BR",
            "D3-02000|BR",
            "D6-60010|BR");

    /**
     * Eleven bare codes equal, in order, to the keys of personalCardiovascularDiseasesSnomedMap;
     * also the entry list of the first group in CARDIO_ONESELF_CATEGORIES.
     */
    public static final List<String> PERSONAL_CARDIOVASCULAR_DISEASES_ENTRIES = ImmutableList.of(
            "D3-89550",
            "D3-89502",
            "D3-02000",
            "D3-12000",
            "D3-15100",
            "P1-05550",
            "D3-16000",
            "D3-83510",
            "D8-14300",
            "DA-71020",
            "D6-60010"
    );

    /**
     * Three groups split by blank lines. The first holds the two codes stored in the diabetes
     * SnomedRes values plus three short plain strings; the second and third equal the keys of
     * personalInfectionSnomedMap and personalOtherSnomedMap and the code lists of the matching
     * CARDIO_ONESELF_CATEGORIES groups. Fourteen entries in all.
     */
    public static final ImmutableList<String> CARDIO_PERSONAL_RELATED_DISEASES_ENTRIES = ImmutableList.of(
            "DB-61010",
            "DB-61030",
            "none",
            "w_insul",
            "wo_insul",

            "D0-22100",
            "D1-20060",
            "D1-10100",
            "DE-36300",
            "DE-38100",

            "D9-73522",
            "D9-74144",
            "D5-90100",
            "D7-11010");

    /**
     * Six codes in the same order as the keys of dailyLifeSnomedMap.
     */
    public static final List<String> CARDIO_PERSONAL_DAILY_LIFE_ENTRIES = ImmutableList.of(
            "F-0A840",
            "F-0A850",
            "F-0A860",
            "F-0A620",
            "F-18003",
            "F-0A895");

    /**
     * Six codes equal, in order, to the keys of personalMedicationSnomedMap; shared with the
     * medication group and with the combined lists below.
     */
    public static final List<String> CARDIO_PERSONAL_MEDICATION_ENTRIES = ImmutableList.of(
            "C-A0702",
            "C-A4200",
            "C-55B00",
            "C-A0102",
            "C-62611",
            "C-781A0");

    /**
     * Copied eagerly at class load, 11 + 14 + 6 = 31 entries in source order. Static initialisers
     * run in textual order, so the three source lists must stay declared above this line; if one
     * moved below, it would still be null here and class initialisation would fail.
     */
    public static final List<String> CARDIO_PERSONAL_ENTRIES_ALL_DISEASES_AND_MEDICATIONS =
            ImmutableList.copyOf(Iterables.concat(
                    PERSONAL_CARDIOVASCULAR_DISEASES_ENTRIES,
                    CARDIO_PERSONAL_RELATED_DISEASES_ENTRIES,
                    CARDIO_PERSONAL_MEDICATION_ENTRIES
            ));

    /**
     * Five codes in the same order as the keys of symptomsSnomedMap.
     */
    public static final ImmutableList<String> CARDIO_PERSONAL_SYMPTOMS_ENTRIES = ImmutableList.of(
            "D7-15404",//Excessive thirst
            "D6-10240",//Rapid weight loss
            "D6-11000",//Excessive appetite
            "DA-76510",//Xanthelasma
            "D1-32002" //Abnormal tendons
    );

    /**
     * 31 + 6 + 5 = 42 entries: diseases and medications, then daily life, then symptoms. None of
     * the source lists holds a smoking code, so none appears here; like the list above, it depends
     * on its sources being declared first.
     */
    public static final List<String> CARDIO_PERSONAL_ENTRIES_WITHOUT_SMOKING = ImmutableList.copyOf(Iterables.concat(
            CARDIO_PERSONAL_ENTRIES_ALL_DISEASES_AND_MEDICATIONS,
            CARDIO_PERSONAL_DAILY_LIFE_ENTRIES,
            CARDIO_PERSONAL_SYMPTOMS_ENTRIES
    ));

    /**
     * The first two codes are the ones carried by the type 1 and type 2 diabetes SnomedRes values;
     * the third is a key of personalOtherSnomedMap, labelled as kidney disease.
     */
    public static final List<String> HYPERTENSION_RISKY_ENTRIES = ImmutableList.of(
            "DB-61010",
            "DB-61030",
            "D7-11010");

    /**
     * Each relative gets one group under the cardiology heading resource wrapping that relative's
     * seven suffixed codes.
     */
    public static final List<SnomedCategory> CARDIO_FATHER_CATEGORIES = ImmutableList.of(
            new SnomedCategory(
                    R.string.personal_medical_history_cardiology,
                    CARDIO_FATHER_ENTRIES));

    /**
     * Same heading as the father group; only the wrapped list differs.
     */
    public static final List<SnomedCategory> CARDIO_MOTHER_CATEGORIES = ImmutableList.of(
            new SnomedCategory(
                    R.string.personal_medical_history_cardiology,
                    CARDIO_MOTHER_ENTRIES));

    public static final List<SnomedCategory> CARDIO_BROTHER_CATEGORIES = ImmutableList.of(
            new SnomedCategory(
                    R.string.personal_medical_history_cardiology,
                    CARDIO_BROTHER_ENTRIES));

    public static final List<SnomedCategory> CARDIO_SISTER_CATEGORIES = ImmutableList.of(
            new SnomedCategory(
                    R.string.personal_medical_history_cardiology,
                    CARDIO_SISTER_ENTRIES));

    /**
     * Eight headed groups for the person's own history, in this order: cardiology, diabetes,
     * inflammatory or infectious, others, medication, symptoms, smoking, daily life. Each group's
     * entries equal the keys of the map that resolves them: the diabetes group lists the four
     * SnomedCtCodes keys of personalDiabetesDiseasesSnomedMap, and the smoking group lists the
     * four keys of smokingSnomedMap, all of which map to one shared smokingRes.
     */
    public static final List<SnomedCategory> CARDIO_ONESELF_CATEGORIES = ImmutableList.of(
            new SnomedCategory(
                    R.string.personal_medical_history_cardiology,
                    PERSONAL_CARDIOVASCULAR_DISEASES_ENTRIES),
            new SnomedCategory(
                    R.string.personal_medical_history_diabetes,
                    ImmutableList.of(
                            SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE1_W_INSULIN,
                            SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_NONE,
                            SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_WO_INSULIN,
                            SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_W_INSULIN)),
            new SnomedCategory(
                    R.string.personal_medical_history_inflammatory_or_infectious,
                    ImmutableList.of("D0-22100",
                                    "D1-20060",
                                    "D1-10100",
                                    "DE-36300",
                                    "DE-38100")),
            new SnomedCategory(
                    R.string.personal_medical_history_others,
                    ImmutableList.of("D9-73522",
                            "D9-74144",
                            "D5-90100",
                            "D7-11010")),
            new SnomedCategory(
                    R.string.personal_medical_history_medication,
                    CARDIO_PERSONAL_MEDICATION_ENTRIES),
            new SnomedCategory(
                    R.string.medical_history_symptoms_title,
                    CARDIO_PERSONAL_SYMPTOMS_ENTRIES),
            new SnomedCategory(
                    R.string.medical_history_healthy_lifestyle_smoking_title,
                    Lists.newArrayList("D9-30171",
                                       SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_NONE,
                                       SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT,
                                       SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT_FOR_3_YEARS)),
            new SnomedCategory(
                    R.string.medical_history_healthy_lifestyle_daily_life_title,
                    Lists.newArrayList(CARDIO_PERSONAL_DAILY_LIFE_ENTRIES))
    );

    /**
     * Blank finals assigned once near the end of the static block from the finished
     * allCardioSnomedMap: its keys in map order minus the three smoking answer keys, and an
     * immutable copy of the whole map.
     */
    public static final List<String> CARDIO_ALL_SNOMED_CODES;
    public static final Map<String, SnomedRes> CARDIO_ALL_RESOURCES;

    /* Cancer related snomed mappings */
    public static final List<String> CANCER_SKIN_BONE_BRAIN_THYROID = ImmutableList.of(
            "D0-F1003",                              //Melanoma
            "D1-F0003",                              //Bone neoplasm
            "DA-F0103",                              //Brain tumor
            "DB-F0103"                               //Thyroid gland neoplasm
    );

    /**
     * Each cancer list backs one group in CANCER_CATEGORIES and is joined into
     * CANCER_ALL_SNOMED_CODES; every code also needs an entry in cancerResources in the static
     * block, or a lookup for it in CANCER_ALL_RESOURCES returns null.
     */
    public static final List<String> CANCER_RESPIRATORY = ImmutableList.of(
            "CT-449066004",                          //Malignant neoplasm of upper respiratory tract
            "D2-F1103",                              //Lung neoplasm
            "D2-F0501",                              //Larynx cancer
            "CT-126685009",                          //Neoplasm of pharynx
            "D2-F0013"                               //ORL tumor
    );

    /**
     * Nine codes; their order here is the order they take in CANCER_ALL_SNOMED_CODES, between the
     * respiratory and urinary codes.
     */
    public static final List<String> CANCER_DIGESTIVE = ImmutableList.of(
            "D5-F1003",                              //Esophagus tumor
            "D5-F1103",                              //Stomach neoplasm
            "D5-F1303",                              //Large intestin neoplasm
            "D5-F1323",                              //Cecum neoplasm
            "D5-F1403",                              //Rectum neoplasm
            "D5-F1503",                              //Liver neoplasm
            "D5-F1523",                              //Intrahepatic bile ducts neoplasm
            "D5-F1433",                              //Anal canal tumor
            "D5-F1703"                               //Pancreas neoplasm
    );

    /**
     * The last two codes here are also the whole of CANCER_MALE_ONLY, so a change to either code
     * must be made in both lists.
     */
    public static final List<String> CANCER_URINARY = ImmutableList.of(
            "D7-F0113",                              //Kidney neoplasm
            "D7-F0203",                              //Urinary blader neoplasm
            "D7-F0403",                              //Testicle tumor
            "D7-F0463"                               //Prostate neoplasm
    );

    /**
     * All four codes here also open CANCER_FEMALE_ONLY.
     */
    public static final List<String> CANCER_FEMALE_REPRODUCTIVE = ImmutableList.of(
            "D7-F0513",                              //Uterus tumor
            "D7-F0563",                              //Cervix neoplasm
            "D7-F0803",                              //Female breast
            "CT-123843001"                           //Neoplasm of ovary
    );

    /**
     * Last organ group before the risk factors in CANCER_ALL_SNOMED_CODES.
     */
    public static final List<String> CANCER_BLOOD_LYMPTH = ImmutableList.of(
            "CT-109989006",                          //Multiple myeloma
            "CT-188725004",                          //Lymphoid leukaemia
            "CT-118601006",                          //Non-hodgkins lymphoma
            "CT-118599009"                           //Hodgkins disease mixed cellularity
    );

    /**
     * Twenty-four codes. "D9-30171" and "DE-38100" are also keys in the cardio tables, but cancer
     * lookups go through cancerResources, which holds its own SnomedRes objects, with a different
     * label resource for "DE-38100". The same list object is exposed as CANCER_SELF_ONLY.
     */
    public static final List<String> CANCER_RISK_FACTOR = ImmutableList.of(
            "CT-428054006",                          //Polyp of colon
            "CT-233733000",                          //Toxic pneumonitis
            "CT-29399001",                           //Elderly primigravida
            "CT-15167005",                           //Alcohol abuse
            "CT-265764009",                          //Renal dialysis
            "CT-78523004",                           //Late effect of radiation
            "D9-30171",                              //Now smoking
            "CT-399187006",                          //Hemochromatosis
            "CT-240532009",                          //Human papilloma virus infection
            "CT-23513009",                           //Herpesvirus infection
            "DE-38100",                              //Hepatitis C infection
            "DE-38010",                              //Hepatitis B infection
            "CT-34000006",                           //Crohns disease
            "CT-46659004",                           //Von Hippel-Lindau syndrome
            "CT-20045006",                           //Delayed menopause
            "CT-412734009",                          //BRCA-1 gene mutation positive
            "CT-412738007",                          //BRCA-2 gene mutation positive
            "CT-72900001",                           //Familial multiple polyposis syndrome
            "CT-19911007",                           //Precocious female puberty
            "CT-64766004",                           //Ulcerative colitis
            "CT-315058005",                          //Hereditary non-polyposis colon cancer
            "CT-54411001",                           //Peutz jeghers syndrome
            "CT-58037000",                           //Cowden syndrome
            "CT-428850001"                           //Li fraumeni syndrome
    );

    /**
     * Seven groups in the same order as their lists are joined into CANCER_ALL_SNOMED_CODES; the
     * risk-factor group wraps the same list object as CANCER_SELF_ONLY.
     */
    public static final List<SnomedCategory> CANCER_CATEGORIES = ImmutableList.of(
            new SnomedCategory(R.string.medical_history_cancer_category_skin_bone_brain_thyroid,
                    CANCER_SKIN_BONE_BRAIN_THYROID),
            new SnomedCategory(R.string.medical_history_cancer_category_respiratory,
                    CANCER_RESPIRATORY),
            new SnomedCategory(R.string.medical_history_cancer_category_digestive,
                    CANCER_DIGESTIVE),
            new SnomedCategory(R.string.medical_history_cancer_category_urinary,
                    CANCER_URINARY),
            new SnomedCategory(R.string.medical_history_cancer_category_female_reproductive,
                    CANCER_FEMALE_REPRODUCTIVE),
            new SnomedCategory(R.string.medical_history_cancer_category_blood_lympth,
                    CANCER_BLOOD_LYMPTH),
            new SnomedCategory(R.string.medical_history_cancer_category_risk_factor,
                    CANCER_RISK_FACTOR));

    /**
     * Both codes also sit in CANCER_URINARY, so they still appear in CANCER_CATEGORIES and in
     * CANCER_ALL_SNOMED_CODES.
     */
    public static final List<String> CANCER_MALE_ONLY = ImmutableList.of(
            "D7-F0403",                              //Testicle tumor
            "D7-F0463"                               //Prostate neoplasm
    );

    /**
     * Nine codes drawn from two groups: all four of CANCER_FEMALE_REPRODUCTIVE and five from
     * CANCER_RISK_FACTOR.
     */
    public static final List<String> CANCER_FEMALE_ONLY = ImmutableList.of(
            "D7-F0513",                              //Uterus tumor
            "D7-F0563",                              //Cervix neoplasm
            "D7-F0803",                              //Female breast
            "CT-123843001",                          //Neoplasm of ovary
            "CT-29399001",                           //Elderly primigravida
            "CT-20045006",                           //Delayed menopause
            "CT-412734009",                          //BRCA-1 gene mutation positive
            "CT-412738007",                          //BRCA-2 gene mutation positive
            "CT-19911007"                            //Precocious female puberty
    );

    /**
     * A second name for the same list object, not a copy. It must stay below CANCER_RISK_FACTOR,
     * because a field initialiser reading that field before its own initialiser has run would get
     * null.
     */
    public static final List<String> CANCER_SELF_ONLY = CANCER_RISK_FACTOR;

    /**
     * Blank finals set in the static block: the 4 + 5 + 9 + 4 + 4 + 4 + 24 = 54 codes of the seven
     * cancer lists in category order, and an immutable copy of cancerResources.
     */
    public static final List<String> CANCER_ALL_SNOMED_CODES;
    public static final Map<String, SnomedRes> CANCER_ALL_RESOURCES;

    /* END Cancer related snomed mappings */

    static {
        /*Familiar Diseases*/
        fatherSnomedMap.put("D3-15100|FA", new SnomedRes(
                "D3-15100|FA",
                R.string.medical_history_cardiology_coronary_title,
                R.string.medical_history_cardiology_coronary_description,
                R.string.medical_history_cardiology_father_under_55_years));

        // Each family SnomedRes takes four arguments: a code equal to its map key, suffix
        // included, then title, description and an age-limit label resource. The diabetes entries
        // further down show that the code argument does not always equal the key.
        fatherSnomedMap.put("D3-83510|FA", new SnomedRes(
                "D3-83510|FA",
                R.string.medical_history_cardiology_artery_lower_title,
                R.string.medical_history_cardiology_artery_lower_description,
                R.string.medical_history_cardiology_father_under_55_years));

        fatherSnomedMap.put("D3-81210|FA", new SnomedRes(
                "D3-81210|FA",
                R.string.medical_history_cardiology_artery_kidney_title,
                R.string.medical_history_cardiology_artery_kidney_description,
                R.string.medical_history_cardiology_father_under_55_years));

        // From this fourth code on, every relative switches to the under-45 label; before it,
        // father and brother use under-55, and mother and sister use under-65.
        fatherSnomedMap.put("D3-89550|FA", new SnomedRes(
                "D3-89550|FA",
                R.string.medical_history_cardiology_stroke_title,
                R.string.medical_history_cardiology_stroke_description,
                R.string.medical_history_cardiology_father_under_45_years));

        fatherSnomedMap.put("DB-61000|FA", new SnomedRes(
                "DB-61000|FA",
                R.string.medical_history_cardiology_diabetes_title,
                R.string.medical_history_cardiology_diabetes_description,
                R.string.medical_history_cardiology_father_under_45_years));

        fatherSnomedMap.put("D3-02000|FA", new SnomedRes(
                "D3-02000|FA",
                R.string.medical_history_cardiology_blood_pressure_title,
                R.string.medical_history_cardiology_blood_pressure_description,
                R.string.medical_history_cardiology_father_under_45_years));

        // Three-argument form: the cholesterol code carries no age-limit label, and this holds in
        // all four relative maps.
        fatherSnomedMap.put("D6-60010|FA", new SnomedRes(
                "D6-60010|FA",
                R.string.medical_history_cardiology_cholesterol_title,
                R.string.medical_history_cardiology_cholesterol_description));

        // Mother entries: the same seven base codes and resources, with the under-65 label for the
        // first three.
        motherSnomedMap.put("D3-15100|MO", new SnomedRes(
                "D3-15100|MO",
                R.string.medical_history_cardiology_coronary_title,
                R.string.medical_history_cardiology_coronary_description,
                R.string.medical_history_cardiology_mother_under_65_years));

        motherSnomedMap.put("D3-83510|MO", new SnomedRes(
                "D3-83510|MO",
                R.string.medical_history_cardiology_artery_lower_title,
                R.string.medical_history_cardiology_artery_lower_description,
                R.string.medical_history_cardiology_mother_under_65_years));

        motherSnomedMap.put("D3-81210|MO", new SnomedRes(
                "D3-81210|MO",
                R.string.medical_history_cardiology_artery_kidney_title,
                R.string.medical_history_cardiology_artery_kidney_description,
                R.string.medical_history_cardiology_mother_under_65_years));

        motherSnomedMap.put("D3-89550|MO", new SnomedRes(
                "D3-89550|MO",
                R.string.medical_history_cardiology_stroke_title,
                R.string.medical_history_cardiology_stroke_description,
                R.string.medical_history_cardiology_mother_under_45_years));

        motherSnomedMap.put("DB-61000|MO", new SnomedRes(
                "DB-61000|MO",
                R.string.medical_history_cardiology_diabetes_title,
                R.string.medical_history_cardiology_diabetes_description,
                R.string.medical_history_cardiology_mother_under_45_years));

        motherSnomedMap.put("D3-02000|MO", new SnomedRes(
                "D3-02000|MO",
                R.string.medical_history_cardiology_blood_pressure_title,
                R.string.medical_history_cardiology_blood_pressure_description,
                R.string.medical_history_cardiology_mother_under_45_years));

        motherSnomedMap.put("D6-60010|MO", new SnomedRes(
                "D6-60010|MO",
                R.string.medical_history_cardiology_cholesterol_title,
                R.string.medical_history_cardiology_cholesterol_description));

        // Brother entries follow the father pattern, with the under-55 label for the first three
        // codes.
        brotherSnomedMap.put("D3-15100|BR", new SnomedRes(
                "D3-15100|BR", R.string.medical_history_cardiology_coronary_title,
                R.string.medical_history_cardiology_coronary_description,
                R.string.medical_history_cardiology_brother_under_55_years));

        brotherSnomedMap.put("D3-83510|BR", new SnomedRes(
                "D3-83510|BR",
                R.string.medical_history_cardiology_artery_lower_title,
                R.string.medical_history_cardiology_artery_lower_description,
                R.string.medical_history_cardiology_brother_under_55_years));

        brotherSnomedMap.put("D3-81210|BR", new SnomedRes(
                "D3-81210|BR",
                R.string.medical_history_cardiology_artery_kidney_title,
                R.string.medical_history_cardiology_artery_kidney_description,
                R.string.medical_history_cardiology_brother_under_55_years));

        brotherSnomedMap.put("D3-89550|BR", new SnomedRes(
                "D3-89550|BR",
                R.string.medical_history_cardiology_stroke_title,
                R.string.medical_history_cardiology_stroke_description,
                R.string.medical_history_cardiology_brother_under_45_years));

        brotherSnomedMap.put("DB-61000|BR", new SnomedRes(
                "DB-61000|BR",
                R.string.medical_history_cardiology_diabetes_title,
                R.string.medical_history_cardiology_diabetes_description,
                R.string.medical_history_cardiology_brother_under_45_years));

        brotherSnomedMap.put("D3-02000|BR", new SnomedRes(
                "D3-02000|BR",
                R.string.medical_history_cardiology_blood_pressure_title,
                R.string.medical_history_cardiology_blood_pressure_description,
                R.string.medical_history_cardiology_brother_under_45_years));

        brotherSnomedMap.put("D6-60010|BR", new SnomedRes(
                "D6-60010|BR",
                R.string.medical_history_cardiology_cholesterol_title,
                R.string.medical_history_cardiology_cholesterol_description));

        // Sister entries follow the mother pattern, with the under-65 label for the first three
        // codes.
        sisterSnomedMap.put("D3-15100|SI", new SnomedRes(
                "D3-15100|SI",
                R.string.medical_history_cardiology_coronary_title,
                R.string.medical_history_cardiology_coronary_description,
                R.string.medical_history_cardiology_sister_under_65_years));

        sisterSnomedMap.put("D3-83510|SI", new SnomedRes(
                "D3-83510|SI",
                R.string.medical_history_cardiology_artery_lower_title,
                R.string.medical_history_cardiology_artery_lower_description,
                R.string.medical_history_cardiology_sister_under_65_years));

        sisterSnomedMap.put("D3-81210|SI", new SnomedRes(
                "D3-81210|SI",
                R.string.medical_history_cardiology_artery_kidney_title,
                R.string.medical_history_cardiology_artery_kidney_description,
                R.string.medical_history_cardiology_sister_under_65_years));

        sisterSnomedMap.put("D3-89550|SI", new SnomedRes(
                "D3-89550|SI",
                R.string.medical_history_cardiology_stroke_title,
                R.string.medical_history_cardiology_stroke_description,
                R.string.medical_history_cardiology_sister_under_45_years));

        sisterSnomedMap.put("DB-61000|SI", new SnomedRes(
                "DB-61000|SI", R.string.medical_history_cardiology_diabetes_title,
                R.string.medical_history_cardiology_diabetes_description,
                R.string.medical_history_cardiology_sister_under_45_years));

        sisterSnomedMap.put("D3-02000|SI", new SnomedRes(
                "D3-02000|SI",
                R.string.medical_history_cardiology_blood_pressure_title,
                R.string.medical_history_cardiology_blood_pressure_description,
                R.string.medical_history_cardiology_sister_under_45_years));

        sisterSnomedMap.put("D6-60010|SI", new SnomedRes(
                "D6-60010|SI",
                R.string.medical_history_cardiology_cholesterol_title,
                R.string.medical_history_cardiology_cholesterol_description));

        // Merge order father, mother, brother, sister sets familySnomedMap's iteration order; no
        // two relatives share a key because each key carries its own suffix, so no entry is
        // replaced.
        familySnomedMap.putAll(fatherSnomedMap);
        familySnomedMap.putAll(motherSnomedMap);
        familySnomedMap.putAll(brotherSnomedMap);
        familySnomedMap.putAll(sisterSnomedMap);

        //Support for other 2 snomed codes
        Map<String, SnomedRes> familyExtraSnomedMap = new LinkedHashMap<>();
        // Unsuffixed duplicates of two family codes, so a plain "D3-81210" or "DB-61000" key also
        // finds an entry; they reuse the sister entries' age-limit labels, under 65 and under 45
        // respectively.
        familyExtraSnomedMap.put("D3-81210", new SnomedRes(
                "D3-81210",
                R.string.medical_history_cardiology_artery_kidney_title,
                R.string.medical_history_cardiology_artery_kidney_description,
                R.string.medical_history_cardiology_sister_under_65_years));

        familyExtraSnomedMap.put("DB-61000", new SnomedRes(
                "DB-61000", R.string.medical_history_cardiology_diabetes_title,
                R.string.medical_history_cardiology_diabetes_description,
                R.string.medical_history_cardiology_sister_under_45_years));

        // Added after the four relative maps, so these two keys come last in familySnomedMap;
        // familyMap never reaches them, because none of its pairs holds this map.
        familySnomedMap.putAll(familyExtraSnomedMap);

        // These four puts set the relative order of familyMap: father, mother, brother, sister.
        familyMap.put("|FA",
                new Pair<>(R.string.medical_history_cardiology_father, fatherSnomedMap));

        familyMap.put("|MO",
                new Pair<>(R.string.medical_history_cardiology_mother, motherSnomedMap));

        familyMap.put("|BR",
                new Pair<>(R.string.medical_history_cardiology_brother, brotherSnomedMap));

        familyMap.put("|SI",
                new Pair<>(R.string.medical_history_cardiology_sister, sisterSnomedMap));
                /*Familiar Diseases*/

        /*Personal and health related diseases*/
        /*Personal Cardiovascular Diseases*/
        personalCardiovascularDiseasesSnomedMap.put("D3-89550",
                new SnomedRes(
                        "D3-89550",
                        R.string.personal_medical_history_cardiovascular_diseases_ischemic_stroke,
                        R.string.personal_medical_history_cardiovascular_diseases_ischemic_stroke_description));
        // Personal entries use the three-argument form with no age label. Keys are bare codes, so
        // "D3-89550" here and "D3-89550|FA" in the family maps are distinct keys and both survive
        // the merge into allCardioSnomedMap.
        personalCardiovascularDiseasesSnomedMap.put(
                "D3-89502",
                new SnomedRes(
                        "D3-89502",
                        R.string.personal_medical_history_cardiovascular_diseases_transient_ischemic_attack,
                        R.string.personal_medical_history_cardiovascular_diseases_transient_ischemic_attack_description));
        personalCardiovascularDiseasesSnomedMap
                .put("D3-02000",
                new SnomedRes(
                        "D3-02000",
                        R.string.personal_medical_history_cardiovascular_diseases_high_blood,
                        R.string.personal_medical_history_cardiovascular_diseases_high_blood_description));
        personalCardiovascularDiseasesSnomedMap.put("D3-12000",
                new SnomedRes(
                        "D3-12000",
                        R.string.personal_medical_history_cardiovascular_diseases_angina,
                        R.string.personal_medical_history_cardiovascular_diseases_angina_description));
        personalCardiovascularDiseasesSnomedMap
                .put("D3-15100",
                new SnomedRes(
                        "D3-15100",
                        R.string.personal_medical_history_cardiovascular_diseases_infarction,
                        R.string.personal_medical_history_cardiovascular_diseases_infarction_description));
        personalCardiovascularDiseasesSnomedMap
                .put("P1-05550",
                new SnomedRes(
                        "P1-05550",
                        R.string.personal_medical_history_cardiovascular_diseases_stent_intervention,
                        R.string.personal_medical_history_cardiovascular_diseases_stent_intervention_description));
        personalCardiovascularDiseasesSnomedMap
                .put("D3-16000",
                new SnomedRes("D3-16000",
                        R.string.personal_medical_history_cardiovascular_diseases_heart_failure,
                        R.string.personal_medical_history_cardiovascular_diseases_heart_failure_description));
        personalCardiovascularDiseasesSnomedMap
                .put("D3-83510",
                new SnomedRes(
                        "D3-83510",
                        R.string.personal_medical_history_cardiovascular_diseases_clogged_arteries_carotid,
                        R.string.personal_medical_history_cardiovascular_diseases_clogged_arteries_carotid_description));
        personalCardiovascularDiseasesSnomedMap
                .put("D8-14300",
                new SnomedRes(
                        "D8-14300",
                        R.string.personal_medical_history_cardiovascular_diseases_gestational_diabetes,
                        R.string.personal_medical_history_cardiovascular_diseases_gestational_diabetes_description));
        personalCardiovascularDiseasesSnomedMap
                .put("DA-71020",
                new SnomedRes(
                        "DA-71020",
                        R.string.personal_medical_history_cardiovascular_diseases_severe_retinopathy,
                        R.string.personal_medical_history_cardiovascular_diseases_severe_retinopathy_description));
        personalCardiovascularDiseasesSnomedMap
                .put("D6-60010",
                new SnomedRes(
                        "D6-60010",
                        R.string.personal_medical_history_cardiovascular_diseases_blood_cholesterol,
                        R.string.personal_medical_history_cardiovascular_diseases_blood_cholesterol_description));
        /*Personal Cardiovascular Diseases*/
		/*Personal diabetes diseases*/
        personalDiabetesDiseasesSnomedMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE1_W_INSULIN,
                new SnomedRes(
                        "DB-61010",
                        R.string.personal_medical_history_diabetes_type_1,
                        R.string.personal_medical_history_diabetes_type_1_description));
        // Diabetes entries are keyed by SnomedCtCodes constants, not by the code they carry: three
        // keys all hold a SnomedRes coded "DB-61030" with the same description and differ only in
        // title. The code read back from one of these values therefore cannot tell which of the
        // three keys it came from.
        personalDiabetesDiseasesSnomedMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_NONE,
                new SnomedRes(
                        "DB-61030",
                        R.string.personal_medical_history_diabetes_not_treated,
                        R.string.snomed_diabetes_type2_description));
        personalDiabetesDiseasesSnomedMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_WO_INSULIN,
                new SnomedRes(
                        "DB-61030",
                        R.string.personal_medical_history_diabetes_treated_without_insulin,
                        R.string.snomed_diabetes_type2_description));
        personalDiabetesDiseasesSnomedMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_W_INSULIN,
                new SnomedRes(
                        "DB-61030",
                        R.string.personal_medical_history_diabetes_treated_with_insulin,
                        R.string.snomed_diabetes_type2_description));
		/*Infammatory or Infectious Diseases*/
        personalInfectionSnomedMap.put("D0-22100",
                new SnomedRes(
                        "D0-22100",
                        R.string.personal_medical_history_infection_psoriasis,
                        R.string.personal_medical_history_infection_psoriasis_description));
        // Keys here follow the inflammatory-or-infectious group of CARDIO_ONESELF_CATEGORIES, in
        // order.
        personalInfectionSnomedMap.put("D1-20060",
                new SnomedRes(
                        "D1-20060",
                        R.string.personal_medical_history_infection_polyarthritis,
                        R.string.personal_medical_history_infection_polyarthritis_description));
        personalInfectionSnomedMap.put("D1-10100",
                new SnomedRes(
                        "D1-10100",
                        R.string.personal_medical_history_infection_lupus,
                        R.string.personal_medical_history_infection_lupus_description));
        personalInfectionSnomedMap.put("DE-36300",
                new SnomedRes(
                        "DE-36300",
                        R.string.personal_medical_history_infection_hiv,
                        R.string.personal_medical_history_infection_hiv_description));
        personalInfectionSnomedMap.put("DE-38100",
                new SnomedRes(
                        "DE-38100",
                        R.string.personal_medical_history_infection_hepatitis_c,
                        R.string.personal_medical_history_infection_hepatitis_c_description));
		/*Personal Other Diseases*/
        personalOtherSnomedMap.put("D9-73522",
                new SnomedRes(
                        "D9-73522",
                        R.string.personal_medical_history_other_impotence,
                        R.string.personal_medical_history_other_impotence_description));
        // Keys here follow the others group of CARDIO_ONESELF_CATEGORIES, in order.
        personalOtherSnomedMap.put("D9-74144",
                new SnomedRes(
                        "D9-74144",
                        R.string.personal_medical_history_other_sleep_apnea,
                        R.string.personal_medical_history_other_sleep_apnea_description));
        personalOtherSnomedMap.put("D5-90100",
                new SnomedRes(
                        "D5-90100",
                        R.string.personal_medical_history_other_acute_pancreatitis,
                        R.string.personal_medical_history_other_acute_pancreatitis_description));
        personalOtherSnomedMap.put("D7-11010",
                new SnomedRes(
                        "D7-11010",
                        R.string.personal_medical_history_other_kidney_disease,
                        R.string.personal_medical_history_other_kidney_disease_description));
        /*Personal Other Diseases*/
		/*Personal Medication*/
        personalMedicationSnomedMap.put("C-A0702",
                new SnomedRes(
                        "C-A0702",
                        R.string.personal_medical_history_medication_synthetic_estrogens,
                        R.string.personal_medical_history_medication_synthetic_estrogens_description));
        // Keys here follow CARDIO_PERSONAL_MEDICATION_ENTRIES, in order.
        personalMedicationSnomedMap.put("C-A4200",
                new SnomedRes(
                        "C-A4200",
                        R.string.personal_medical_history_medication_retinoid,
                        R.string.personal_medical_history_medication_retinoid_description));
        personalMedicationSnomedMap.put("C-55B00",
                new SnomedRes(
                        "C-55B00",
                        R.string.personal_medical_history_medication_antiretroviral,
                        R.string.personal_medical_history_medication_antiretroviral_description));
        personalMedicationSnomedMap.put("C-A0102",
                new SnomedRes(
                        "C-A0102",
                        R.string.personal_medical_history_medication_corticosteroids,
                        R.string.personal_medical_history_medication_corticosteroids_description));
        personalMedicationSnomedMap.put("C-62611",
                new SnomedRes(
                        "C-62611",
                        R.string.personal_medical_history_medication_neuroleptic,
                        R.string.personal_medical_history_medication_neuroleptic_description));
        personalMedicationSnomedMap.put("C-781A0",
                new SnomedRes(
                        "C-781A0",
                        R.string.personal_medical_history_medication_mitotane,
                        R.string.personal_medical_history_medication_mitotane_description));


        /*Mapping each personal medical history category to its diseases*/
        personalMedicalHistoryCategoryMap.put(CardioPersonalMedicalHistoryCategory.CARDIO, personalCardiovascularDiseasesSnomedMap);
        // Values are the live maps filled above, so this table shares state with the per-category
        // fields; the CARDIO mapping is put just above.
        personalMedicalHistoryCategoryMap.put(CardioPersonalMedicalHistoryCategory.DIABETES, personalDiabetesDiseasesSnomedMap);
        personalMedicalHistoryCategoryMap.put(CardioPersonalMedicalHistoryCategory.INFLAMMATORY_OR_INFECTIONS, personalInfectionSnomedMap);
        personalMedicalHistoryCategoryMap.put(CardioPersonalMedicalHistoryCategory.OTHERS, personalOtherSnomedMap);
        personalMedicalHistoryCategoryMap.put(CardioPersonalMedicalHistoryCategory.MEDICATION, personalMedicationSnomedMap);

        // A later putAll or put replaces an earlier value for an equal key, so the order of these
        // calls decides which SnomedRes wins on a shared key.
        personalSnomedMap.putAll(personalCardiovascularDiseasesSnomedMap);
        personalSnomedMap.putAll(personalDiabetesDiseasesSnomedMap);
        // Gives the bare code its own entry with the generic type 2 title; it is placed after the
        // diabetes map and appears in the merged maps only.
        personalSnomedMap.put("DB-61030",
                new SnomedRes(
                        "DB-61030",
                        R.string.personal_medical_history_diabetes_type_2,
                        R.string.snomed_diabetes_type2_description));
        // None of the infection, other or medication codes appears among the cardiovascular keys,
        // so these merges replace nothing from that map.
        personalSnomedMap.putAll(personalInfectionSnomedMap);
        personalSnomedMap.putAll(personalOtherSnomedMap);
        personalSnomedMap.putAll(personalMedicationSnomedMap);

        /*Timing*/
        timingMap.put("-3M", R.string.personal_medical_history_timing_less_then_three_months);
        // According to their label resources, the four keys stand for less than three months, less
        // than five years, five to ten years and more than ten years.
        timingMap.put("-5Y", R.string.personal_medical_history_timing_less_then_five_years);
        timingMap.put("5Y-10Y", R.string.personal_medical_history_timing_between_five_and_ten_years);
        timingMap.put("10Y-", R.string.personal_medical_history_timing_more_then_ten_years);

		/*Need picker*/
        needPickerList.add("D3-02000");                      //Blood pressure
        needPickerList.add("D6-60010");                      //Blood cholesterol
        // The bare code and the three SnomedCtCodes type 2 keys are listed separately; contains
        // matches whole strings, so this entry alone covers the variant keys only if they happen
        // to equal it.
        needPickerList.add("DB-61030");
        needPickerList.add(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_NONE);
        needPickerList.add(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_WO_INSULIN);
        needPickerList.add(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_W_INSULIN);



        /*Symptoms*/
        symptomsSnomedMap.put("D7-15404",
                new SnomedRes(
                        "D7-15404",
                        R.string.medical_history_healthy_lifestyle_symptoms_polydipsia,
                        R.string.medical_history_healthy_lifestyle_symptoms_polydipsia_description));

        // Keys here follow CARDIO_PERSONAL_SYMPTOMS_ENTRIES, in order.
        symptomsSnomedMap.put("D6-10240",
                new SnomedRes(
                        "D6-10240",
                        R.string.medical_history_healthy_lifestyle_symptoms_rapid_weight_loss,
                        R.string.medical_history_healthy_lifestyle_symptoms_rapid_weight_loss_description));

        symptomsSnomedMap.put("D6-11000",
                new SnomedRes(
                        "D6-11000",
                        R.string.medical_history_healthy_lifestyle_symptoms_hyperphagy,
                        R.string.medical_history_healthy_lifestyle_symptoms_hyperphagy_description));

        symptomsSnomedMap.put("DA-76510",
                new SnomedRes(
                        "DA-76510",
                        R.string.medical_history_healthy_lifestyle_symptoms_xanthelasma,
                        R.string.medical_history_healthy_lifestyle_symptoms_xanthelasma_description));

        // Two-argument form: this symptom has a title resource and no description.
        symptomsSnomedMap.put("D1-32002",
                new SnomedRes(
                        "D1-32002",
                        R.string.medical_history_healthy_lifestyle_symptoms_abnormal_tendons_increase));

        /*Smoking*/
        SnomedRes smokingRes = new SnomedRes(
                "D9-30171",
                R.string.medical_history_healthy_lifestyle_smoking_now_smoking,
                R.string.medical_history_healthy_lifestyle_smoking_now_smoking_description,
                R.string.medical_history_healthy_lifestyle_smoking_now_smoking_extra_info);

        // One SnomedRes coded "D9-30171" is put under four keys, so the three SnomedCtCodes
        // smoking answers map to the same object and labels as active smoking; which answer was
        // chosen can be recovered only from the key, not from the value.
        smokingSnomedMap.put("D9-30171", smokingRes);

        smokingSnomedMap.put(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_NONE, smokingRes);
        smokingSnomedMap.put(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT, smokingRes);
        smokingSnomedMap.put(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT_FOR_3_YEARS, smokingRes);

		/*DAILY LIFE*/
        dailyLifeSnomedMap.put("F-0A840",
                new SnomedRes(
                        "F-0A840",
                        R.string.medical_history_healthy_lifestyle_daily_life_wash_yourself));

        // Daily-life entries pass only a title resource; keys follow
        // CARDIO_PERSONAL_DAILY_LIFE_ENTRIES, in order.
        dailyLifeSnomedMap.put("F-0A850",
                new SnomedRes(
                        "F-0A850",
                        R.string.medical_history_healthy_lifestyle_daily_life_dress_yourself));

        dailyLifeSnomedMap.put("F-0A860",
                new SnomedRes(
                        "F-0A860",
                        R.string.medical_history_healthy_lifestyle_daily_life_serve_and_eat));

        dailyLifeSnomedMap.put("F-0A620",
                new SnomedRes(
                        "F-0A620",
                        R.string.medical_history_healthy_lifestyle_daily_life_anal_and_urinary_hygiene));

        dailyLifeSnomedMap.put("F-18003",
                new SnomedRes(
                        "F-18003",
                        R.string.medical_history_healthy_lifestyle_daily_life_move_on_flat_surface));

        dailyLifeSnomedMap.put("F-0A895",
                new SnomedRes(
                        "F-0A895",
                        R.string.medical_history_healthy_lifestyle_daily_life_move_between_bed_and_chair));

        // Merge order is symptoms, smoking, daily life; as a result, the merged map also holds the
        // three smoking answer keys that are removed from CARDIO_ALL_SNOMED_CODES further down.
        healthyLifestyleSnomedMap.putAll(symptomsSnomedMap);
        healthyLifestyleSnomedMap.putAll(smokingSnomedMap);
        healthyLifestyleSnomedMap.putAll(dailyLifeSnomedMap);

        // Each category maps to its live map object, not to the merged healthyLifestyleSnomedMap.
        healthyLifestyleCategoryMap.put(CardioHealthyLifestyleCategory.SYMPTOMS, symptomsSnomedMap);
        healthyLifestyleCategoryMap.put(CardioHealthyLifestyleCategory.SMOKING, smokingSnomedMap);
        healthyLifestyleCategoryMap.put(CardioHealthyLifestyleCategory.DAILY_LIFE, dailyLifeSnomedMap);

        // Keys are exact strings; per their labels they stand for under five, five to ten, ten to
        // fifteen and over fifteen. A boundary such as 10 appears in two key strings, so the keys
        // alone do not say which range it belongs to.
        quantityRangeMap.put("-5",
                R.string.medical_history_healthy_lifestyle_quantity_range_less_than_five);
        quantityRangeMap.put("5-10",
                R.string.medical_history_healthy_lifestyle_quantity_range_from_five_to_ten);
        quantityRangeMap.put("10-15",
                R.string.medical_history_healthy_lifestyle_quantity_range_from_ten_to_fifteen);
        quantityRangeMap.put("15+",
                R.string.medical_history_healthy_lifestyle_quantity_range_more_than_fifteen);

        // Must run after every map above is filled, because putAll copies only the entries present
        // now; an entry added to a source map later does not reach allCardioSnomedMap.
        allCardioSnomedMap.putAll(familySnomedMap);
        allCardioSnomedMap.putAll(personalSnomedMap);
        allCardioSnomedMap.putAll(healthyLifestyleSnomedMap);

        // Lists.newArrayList makes a mutable copy of the keys in insertion order, so the smoking
        // keys can be dropped without touching the map; removing through keySet() directly would
        // delete the map entries.
        List<String> cardioCodes = Lists.newArrayList(allCardioSnomedMap.keySet());
        //Exclude 'smoking' codes
        cardioCodes.remove(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_NONE);
        // List.remove(Object) drops the first equal element and does nothing when the key is
        // absent; map keys are unique, so each key occurs at most once. "D9-30171" is kept, so
        // smoking is still represented by one code.
        cardioCodes.remove(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT);
        cardioCodes.remove(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT_FOR_3_YEARS);

        // Snapshots: later writes to allCardioSnomedMap change neither value. CARDIO_ALL_RESOURCES
        // keeps the LinkedHashMap order and keeps the smoking answer keys that the code list
        // drops, so each of them still maps to smokingRes.
        CARDIO_ALL_SNOMED_CODES = ImmutableList.copyOf(cardioCodes);
        CARDIO_ALL_RESOURCES = ImmutableMap.copyOf(allCardioSnomedMap);

        /* Cancer custom mapping */
        CANCER_ALL_SNOMED_CODES = ImmutableList.copyOf(
                Iterables.concat(
                        CANCER_SKIN_BONE_BRAIN_THYROID,
                        CANCER_RESPIRATORY,
                        CANCER_DIGESTIVE,
                        CANCER_URINARY,
                        CANCER_FEMALE_REPRODUCTIVE,
                        CANCER_BLOOD_LYMPTH,
                        CANCER_SELF_ONLY
                )
        );

        // The size is only a capacity hint, and the three smoking answer keys are added beyond the
        // listed codes. A HashMap keeps no order, so the ImmutableMap copied from it has no
        // category order; iterate CANCER_ALL_SNOMED_CODES when order matters.
        Map<String, SnomedRes> cancerResources = new HashMap<>(CANCER_ALL_SNOMED_CODES.size());
        //SKIN bone, brain and thyroid malignances
        cancerResources.put("D0-F1003", new SnomedRes(
                "D0-F1003", R.string.snomed_melanoma));
        // Cancer entries use the two-argument form, code and title only; in each put here, key and
        // code are the same string, except for the three smoking answer keys.
        cancerResources.put("D1-F0003", new SnomedRes(
                "D1-F0003", R.string.snomed_bone_neoplasm));
        cancerResources.put("DA-F0103", new SnomedRes(
                "DA-F0103", R.string.snomed_brain_tumor));
        cancerResources.put("DB-F0103", new SnomedRes(
                "DB-F0103", R.string.snomed_thyroid_gland_neoplasm));

        //RESPIRATORY organs malignances
        cancerResources.put("CT-449066004", new SnomedRes(
                "CT-449066004", R.string.medical_history_cancer_malignant_neoplasm_of_upper_respiratory_tract));
        cancerResources.put("D2-F1103", new SnomedRes(
                "D2-F1103", R.string.snomed_lung_neoplasm));
        cancerResources.put("D2-F0501", new SnomedRes(
                "D2-F0501", R.string.snomed_larinx_cancer));
        cancerResources.put("CT-126685009", new SnomedRes(
                "CT-126685009", R.string.medical_history_cancer_neoplasm_of_pharynx));
        cancerResources.put("D2-F0013", new SnomedRes(
                "D2-F0013", R.string.snomed_orl_tumor));

        //DIGESTIVE organs malignances
        cancerResources.put("D5-F1003", new SnomedRes(
                "D5-F1003", R.string.snomed_esophagus_tumor));
        cancerResources.put("D5-F1103", new SnomedRes(
                "D5-F1103", R.string.snomed_stomach_neoplasm));
        cancerResources.put("D5-F1303", new SnomedRes(
                "D5-F1303", R.string.snomed_large_intestin_neoplasm));
        cancerResources.put("D5-F1323", new SnomedRes(
                "D5-F1323", R.string.snomed_cecum_neoplasm));
        cancerResources.put("D5-F1403", new SnomedRes(
                "D5-F1403", R.string.snomed_rectum_neoplasm));
        cancerResources.put("D5-F1503", new SnomedRes(
                "D5-F1503", R.string.snomed_liver_neoplasm));
        cancerResources.put("D5-F1523", new SnomedRes(
                "D5-F1523", R.string.snomed_intrahepatic_bile_ducts_neoplasm));
        cancerResources.put("D5-F1433", new SnomedRes(
                "D5-F1433", R.string.snomed_anal_canal_tumor));
        cancerResources.put("D5-F1703", new SnomedRes(
                "D5-F1703", R.string.snomed_pancreas_neoplasm));

        //URINARY organs malignances
        cancerResources.put("D7-F0113", new SnomedRes(
                "D7-F0113", R.string.snomed_kidney_neoplasm));
        cancerResources.put("D7-F0203", new SnomedRes(
                "D7-F0203", R.string.snomed_urinary_blader_neoplasm));
        cancerResources.put("D7-F0403", new SnomedRes(
                "D7-F0403", R.string.snomed_testicle_tumor));
        cancerResources.put("D7-F0463", new SnomedRes(
                "D7-F0463", R.string.snomed_prostate_neoplasm));

        //FEMALE REPRODUCTIVE organs malignances
        cancerResources.put("D7-F0513", new SnomedRes(
                "D7-F0513", R.string.snomed_uterus_tumor));
        cancerResources.put("D7-F0563", new SnomedRes(
                "D7-F0563", R.string.snomed_cervix_neoplasm));
        cancerResources.put("D7-F0803", new SnomedRes(
                "D7-F0803", R.string.snomed_female_breast_neoplasm));
        cancerResources.put("CT-123843001", new SnomedRes(
                "CT-123843001", R.string.medical_history_cancer_neoplasm_of_ovary));

        //BLOOD and LYMPTH malignances
        cancerResources.put("CT-109989006", new SnomedRes(
                "CT-109989006", R.string.medical_history_cancer_multiple_myeloma));
        cancerResources.put("CT-188725004", new SnomedRes(
                "CT-188725004", R.string.medical_history_cancer_lymphoid_leukaemia));
        cancerResources.put("CT-118601006", new SnomedRes(
                "CT-118601006", R.string.medical_history_cancer_non_hodgkins_lymphoma));
        cancerResources.put("CT-118599009", new SnomedRes(
                "CT-118599009", R.string.medical_history_cancer_hodgkins_disease_mixed_cellularity));

        //Predisposing factors snomed resources
        cancerResources.put("CT-428054006", new SnomedRes(
                "CT-428054006", R.string.medical_history_cancer_polyp_of_colon));
        cancerResources.put("CT-233733000", new SnomedRes(
                "CT-233733000", R.string.medical_history_cancer_toxic_pneumonitis));
        cancerResources.put("CT-29399001", new SnomedRes(
                "CT-29399001", R.string.medical_history_cancer_elderly_primigravida));
        cancerResources.put("CT-15167005", new SnomedRes(
                "CT-15167005", R.string.medical_history_cancer_alcohol_abuse));
        cancerResources.put("CT-265764009", new SnomedRes(
                "CT-265764009", R.string.medical_history_cancer_renal_dialysis));
        cancerResources.put("CT-78523004", new SnomedRes(
                "CT-78523004", R.string.medical_history_cancer_late_effect_of_radiation));
        // Same arguments as the cardio smokingRes but a separate object; CANCER_ALL_RESOURCES
        // holds only objects created in this block.
        SnomedRes cancerSmokingRes = new SnomedRes(
                "D9-30171",
                R.string.medical_history_healthy_lifestyle_smoking_now_smoking,
                R.string.medical_history_healthy_lifestyle_smoking_now_smoking_description,
                R.string.medical_history_healthy_lifestyle_smoking_now_smoking_extra_info);

        cancerResources.put("D9-30171", cancerSmokingRes);

        // As in smokingSnomedMap, the bare code and the three answer keys all map to the one
        // cancerSmokingRes.
        cancerResources.put(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_NONE, cancerSmokingRes);
        cancerResources.put(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT, cancerSmokingRes);
        cancerResources.put(SnomedCtCodes.MEDICAL_HISTORY_KEY_SMOKING_QUIT_FOR_3_YEARS, cancerSmokingRes);
        cancerResources.put("CT-399187006", new SnomedRes(
                "CT-399187006", R.string.medical_history_cancer_hemochromatosis));
        cancerResources.put("CT-240532009", new SnomedRes(
                "CT-240532009", R.string.medical_history_cancer_human_papilloma_virus_infection));
        cancerResources.put("CT-23513009", new SnomedRes(
                "CT-23513009", R.string.medical_history_cancer_herpesvirus_infection));
        // Same code as a key of personalInfectionSnomedMap but a different label resource; the two
        // tables are separate, so changing one label leaves the other unchanged.
        cancerResources.put("DE-38100", new SnomedRes(
                "DE-38100", R.string.snomed_infection_hepatitis_c));
        cancerResources.put("DE-38010", new SnomedRes(
                "DE-38010", R.string.snomed_infection_hepatitis_b));
        cancerResources.put("CT-34000006", new SnomedRes(
                "CT-34000006", R.string.medical_history_cancer_crohns_disease));
        cancerResources.put("CT-46659004", new SnomedRes(
                "CT-46659004", R.string.medical_history_cancer_von_hippel_lindau_syndrome));
        cancerResources.put("CT-20045006", new SnomedRes(
                "CT-20045006", R.string.medical_history_cancer_delayed_menopause));
        cancerResources.put("CT-412734009", new SnomedRes(
                "CT-412734009", R.string.medical_history_cancer_brca1_gene_mutation_positive));
        cancerResources.put("CT-412738007", new SnomedRes(
                "CT-412738007", R.string.medical_history_cancer_brca2_gene_mutation_positive));
        cancerResources.put("CT-72900001", new SnomedRes(
                "CT-72900001", R.string.medical_history_cancer_familial_multiple_polyposis_syndrome));
        cancerResources.put("CT-19911007", new SnomedRes(
                "CT-19911007", R.string.medical_history_cancer_precocious_female_puberty));
        cancerResources.put("CT-64766004", new SnomedRes(
                "CT-64766004", R.string.medical_history_cancer_ulcerative_colitis));
        cancerResources.put("CT-315058005", new SnomedRes(
                "CT-315058005", R.string.medical_history_cancer_hereditary_nonpolyposis_colon_cancer));
        cancerResources.put("CT-54411001", new SnomedRes(
                "CT-54411001", R.string.medical_history_cancer_peutz_jeghers_syndrome));
        cancerResources.put("CT-58037000", new SnomedRes(
                "CT-58037000", R.string.medical_history_cancer_cowden_syndrome));
        cancerResources.put("CT-428850001", new SnomedRes(
                "CT-428850001", R.string.medical_history_cancer_li_fraumeni_syndrome));

        // Copied last, so the snapshot includes every put above. ImmutableMap.copyOf rejects a
        // null key or value, so any such entry would make class initialisation fail.
        CANCER_ALL_RESOURCES = ImmutableMap.copyOf(cancerResources);
    }

}
