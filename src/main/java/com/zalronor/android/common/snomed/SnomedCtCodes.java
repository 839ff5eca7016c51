/*
 * Defines the shared code strings used across the app, and the derived keys and task objects built
 * from those strings. Most members are string literals. Some of them carry a "|" qualifier after a
 * base part. A few keys are computed once, when the class is initialized, through
 * DiseaseItem.computeItemKey. Pairs of codes become TaskRef objects, ten of which are gathered
 * into GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK. Surgery tasks are Guava Functions that pair
 * a fixed code with a SurgeryPurpose's snomed field, and twenty-five of them are gathered into
 * hospitalCarePathWayTasks, which must stay below the fields it collects.
 */
package com.zalronor.android.common.snomed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;

import java.util.List;
import java.util.Set;

/**
 * Has only static members, so it is used by name and never needs an instance. Each field
 * initialized by a plain string literal is a compile-time constant, and javac copies its value
 * into every class that reads it. A changed value therefore reaches other classes only once they
 * are recompiled. The computeItemKey keys, the TaskRefs and the Functions are not constants: they
 * are created when this class is initialized and read at run time.
 */
public class SnomedCtCodes {

    /**
     * Each blood group has one base part before the "|" and differs only in the trailing
     * qualifier. For example, SNOMED_BLOOD_GROUP_0_MINUS and SNOMED_BLOOD_GROUP_0_PLUS both start
     * with "F-D1250". Code that splits on "|" and keeps only the base cannot tell the two members
     * of a pair apart, so compare the whole string.
     */
    public static final String SNOMED_BLOOD_GROUP_0_MINUS = "F-D1250|01";

    public static final String SNOMED_BLOOD_GROUP_0_PLUS = "F-D1250|02";

    public static final String SNOMED_BLOOD_GROUP_A_MINUS = "F-D1110|01";

    public static final String SNOMED_BLOOD_GROUP_A_PLUS = "F-D1110|02";

    public static final String SNOMED_BLOOD_GROUP_B_MINUS = "F-D1200|01";

    public static final String SNOMED_BLOOD_GROUP_B_PLUS = "F-D1200|02";

    /**
     * The AB pair follows the same shape as the other groups: one base, "F-D1280", with the
     * qualifier "|01" or "|02". The full text is the value to match.
     */
    public static final String SNOMED_BLOOD_GROUP_AB_MINUS = "F-D1280|01";

    public static final String SNOMED_BLOOD_GROUP_AB_PLUS = "F-D1280|02";

    /**
     * Partial and total share the base "P1-55331" and differ only after the separator: "|02" here
     * and "|01" for SNOMED_TOTAL_GASTRECTOMY. The qualifier values do not follow the order of the
     * blood-group pairs, so copy the full strings rather than rebuilding them from a pattern.
     */
    public static final String SNOMED_PARTIAL_GASTRECTOMY = "P1-55331|02";

    public static final String SNOMED_TOTAL_GASTRECTOMY = "P1-55331|01";

    /**
     * The side is given as a text qualifier, "|right" or "|left", on one shared base, "P1-71340".
     * The two kidney values therefore differ only after the separator. The mydriasis pair below is
     * built the same way.
     */
    public static final String SNOMED_TOTAL_RIGHT_NEPHRECTOMY = "P1-71340|right";

    public static final String SNOMED_TOTAL_LEFT_NEPHRECTOMY = "P1-71340|left";

    /**
     * Unlike the nephrectomy and mydriasis pairs, the left and right values here also differ in
     * the base part: "P1-28350" against "P1-28330". Stripping the side qualifier still leaves two
     * different codes, and a base-only lookup finds two entries, not one.
     */
    public static final String SNOMED_TOTAL_OR_PARTIAL_LEFT_PNEUMONECTOMY = "P1-28350|left";

    public static final String SNOMED_TOTAL_OR_PARTIAL_RIGHT_PNEUMONECTOMY = "P1-28330|right";

    public static final String SNOMED_CHRONIC_LEFT_MYDRIASIS = "DA-72814|left";

    public static final String SNOMED_CHRONIC_RIGHT_MYDRIASIS = "DA-72814|right";

    /**
     * Values with the "CT-" prefix have only digits after it. Most other values use a
     * letter-and-digit group such as "D2-" or "P3-" followed by a short tail. Both shapes are
     * stored and compared only as whole strings; nothing in this file splits them.
     */
    public static final String SNOMED_BRCA1_GENE_MUTATION_POSITIVE = "CT-412734009";

    public static final String SNOMED_BRCA2_GENE_MUTATION_POSITIVE = "CT-412738007";

    public static final String SNOMED_CHRONIC_RESPIRATORY_FAILURE = "D2-60200";

    /**
     * SNOMED_LDL and SNOMED_LDL_MEASUREMENT are different strings. The cholesterol-screening
     * TaskRef is built from SNOMED_LDL_MEASUREMENT, so a record carrying SNOMED_LDL will not
     * compare equal to that task's code.
     */
    public static final String SNOMED_LDL = "P3-73414";

    public static final String SNOMED_LDL_MEASUREMENT = "CT-113079009";

    /**
     * "D6-60010" is also the base of every HISTORY_*_CHOLESTEROL value. For example, appending
     * HISTORY_MOTHER_SUFFIX gives "D6-60010|MO", the text of HISTORY_MOTHER_CHOLESTEROL.
     */
    public static final String SNOMED_BLOOD_CHOLESTEROL = "D6-60010";

    public static final String SNOMED_PAIN_IN_MALE_GENITALIA = "CT-279020002";

    public static final String SNOMED_PAIN_IN_PENIS = "CT-285375003";

    public static final String SNOMED_PENICILLINS_ALLERGY = "DF-10074";

    public static final String SNOMED_SULPHAMIDES_ALLERGY = "DF-10072";

    public static final String SNOMED_CURARE_ALLERGY = "CT-406779004";

    public static final String SNOMED_IODIN_ALLERGY = "CT-294915005";

    public static final String SNOMED_CYSTECTOMY = "P1-74340";

    /**
     * SNOMED_MUSCLE_PAIN and SNOMED_CT_MUSCLE_PAIN hold different strings, "F-11550" and
     * "CT-68962001". A value stored in one form never equals the other form, so a caller that
     * accepts both must check both. The same split exists for cough, diarrhea, headache, joint
     * pain, vomiting, shivering and delusions.
     */
    public static final String SNOMED_MUSCLE_PAIN = "F-11550";

    public static final String SNOMED_CT_MUSCLE_PAIN = "CT-68962001";

    public static final String SNOMED_CORTISONE = "C-A0102";

    public static final String SNOMED_VON_HIPPEL_LINDAU_SYNDROME = "CT-46659004";

    public static final String SNOMED_LI_FRAUMENI_SYNDROME = "CT-428850001";

    public static final String SNOMED_INSULIN = "C-A2200";

    public static final String SNOMED_DIGESTIVE_SURGEON = "J-06110";

    public static final String SNOMED_CARDIOLOGIST = "J-0612B";

    public static final String SNOMED_GYNAECOLOGICAL_PROBLEM = "CT-289906003";

    public static final String SNOMED_CHOLESTEROL_SCREENING = "CT-275972003";

    public static final String SNOMED_CERVICAL_NEOPLASIA_SCREENING = "CT-171149006";

    public static final String SNOMED_ANTITNF = "P2-69401";

    public static final String SNOMED_POLIOMYELITIS_VACCINATION = "CT-72093006";

    public static final String SNOMED_DIPHTHERIA_VACCINATION = "CT-76668005";

    public static final String SNOMED_MONOCYTE = "P3-30560";

    public static final String SNOMED_RED_BLOOD_CELL = "P3-30510";

    public static final String SNOMED_LEUCOCYTE = "P3-30520";

    public static final String SNOMED_PLATELET = "P3-30600";

    public static final String SNOMED_LYMPHOCYTE = "P3-30550";

    public static final String SNOMED_POLYNUCLEAR_EOSINOPHIL = "P3-30570";

    public static final String SNOMED_POLYNUCLEAR_BASOPHIL = "P3-30580";

    public static final String SNOMED_POLYNUCLEAR_NEUTROPHIL = "P3-30540";

    public static final String SNOMED_HEPATIC_INSUFFICIENCY = "D5-81100";

    public static final String SNOMED_INTERNATIONAL_NORMALIZED_RATIO = "P3-10620";

    public static final String SNOMED_PROTHROMBIN_TIME = "P3-11160";

    public static final String SNOMED_SYMPTOMS_OF_STRESS = "CT-102497008";

    /**
     * SNOMED_DIARRHEA has a second, "CT-" form in SNOMED_CT_DIARRHEA; the two are not
     * interchangeable in equality checks.
     */
    public static final String SNOMED_DIARRHEA = "F-54400";

    public static final String SNOMED_CROHNS_DISEASE = "CT-34000006";

    public static final String SNOMED_ULCERATIVE_DISEASE = "D5-32100";

    /**
     * These suffixes are appended to a base code. For example, SNOMED_HIGH_BLOOD_PRESSURE
     * "D3-02000" plus HISTORY_BROTHER_SUFFIX "|BR" gives "D3-02000|BR", the same text as
     * HISTORY_BROTHER_BLOOD_PRESSURE. Each suffix already includes the leading separator, so
     * concatenate it directly without adding another "|".
     */
    public static final String HISTORY_BROTHER_SUFFIX = "|BR";

    public static final String HISTORY_SISTER_SUFFIX = "|SI";

    public static final String HISTORY_MOTHER_SUFFIX = "|MO";

    public static final String HISTORY_FATHER_SUFFIX = "|FA";

    /**
     * The deprecated HISTORY_ values spell out base plus suffix as one literal rather than
     * concatenating the named constants. They are equal to that concatenation but do not follow
     * it: changing SNOMED_HIGH_BLOOD_PRESSURE or HISTORY_BROTHER_SUFFIX leaves this value as it
     * is.
     */
    @Deprecated
    public static final String HISTORY_BROTHER_BLOOD_PRESSURE = "D3-02000|BR";

    @Deprecated
    public static final String HISTORY_BROTHER_CHOLESTEROL = "D6-60010|BR";

    /**
     * The base "D3-83510" is the same text as SNOMED_CLOGGED_ARTERIES_CAROTID. Stripping the "|BR"
     * suffix from this value yields that constant exactly.
     */
    @Deprecated
    public static final String HISTORY_BROTHER_ARTERY_LOWER = "D3-83510|BR";

    /**
     * The base "D3-81210" is the same text as the deprecated ARTERY_KIDNEY___FIX.
     */
    @Deprecated
    public static final String HISTORY_BROTHER_ARTERY_KIDNEY = "D3-81210|BR";

    /**
     * The base "DB-61000" equals DIABETES___FIX. It differs from SNOMED_DIABETES_TYPE1
     * ("DB-61010") and SNOMED_DIABETES_TYPE2 ("DB-61030"), so a family-history diabetes entry
     * never matches either typed code.
     */
    @Deprecated
    public static final String HISTORY_BROTHER_DIABETES = "DB-61000|BR";

    /**
     * The base "D3-89550" is the same text as SNOMED_ISCHEMIC_STROKE.
     */
    @Deprecated
    public static final String HISTORY_BROTHER_STROKE = "D3-89550|BR";

    /**
     * The base "D3-15100" is the same text as SNOMED_INFARCTION, so this value is
     * SNOMED_INFARCTION plus "|BR".
     */
    @Deprecated
    public static final String HISTORY_BROTHER_CORONARY = "D3-15100|BR";

    /**
     * The sister group repeats the seven brother bases in the same order, with "|SI" in place of
     * "|BR".
     */
    @Deprecated
    public static final String HISTORY_SISTER_BLOOD_PRESSURE = "D3-02000|SI";

    @Deprecated
    public static final String HISTORY_SISTER_CHOLESTEROL = "D6-60010|SI";

    @Deprecated
    public static final String HISTORY_SISTER_ARTERY_LOWER = "D3-83510|SI";

    @Deprecated
    public static final String HISTORY_SISTER_ARTERY_KIDNEY = "D3-81210|SI";

    @Deprecated
    public static final String HISTORY_SISTER_DIABETES = "DB-61000|SI";

    @Deprecated
    public static final String HISTORY_SISTER_STROKE = "D3-89550|SI";

    @Deprecated
    public static final String HISTORY_SISTER_CORONARY = "D3-15100|SI";

    /**
     * The mother group lists the kidney entry first. Declaration order has no effect on the
     * values, which are the same seven bases with "|MO".
     */
    @Deprecated
    public static final String HISTORY_MOTHER_ARTERY_KIDNEY = "D3-81210|MO";

    @Deprecated
    public static final String HISTORY_MOTHER_BLOOD_PRESSURE = "D3-02000|MO";

    @Deprecated
    public static final String HISTORY_MOTHER_CHOLESTEROL = "D6-60010|MO";

    @Deprecated
    public static final String HISTORY_MOTHER_ARTERY_LOWER = "D3-83510|MO";

    @Deprecated
    public static final String HISTORY_MOTHER_DIABETES = "DB-61000|MO";

    @Deprecated
    public static final String HISTORY_MOTHER_STROKE = "D3-89550|MO";

    @Deprecated
    public static final String HISTORY_MOTHER_CORONARY = "D3-15100|MO";

    /**
     * The father group uses the same seven bases with "|FA", again starting with the kidney entry.
     */
    @Deprecated
    public static final String HISTORY_FATHER_ARTERY_KIDNEY = "D3-81210|FA";

    @Deprecated
    public static final String HISTORY_FATHER_BLOOD_PRESSURE = "D3-02000|FA";

    @Deprecated
    public static final String HISTORY_FATHER_CHOLESTEROL = "D6-60010|FA";

    @Deprecated
    public static final String HISTORY_FATHER_ARTERY_LOWER = "D3-83510|FA";

    @Deprecated
    public static final String HISTORY_FATHER_DIABETES = "DB-61000|FA";

    @Deprecated
    public static final String HISTORY_FATHER_STROKE = "D3-89550|FA";

    @Deprecated
    public static final String HISTORY_FATHER_CORONARY = "D3-15100|FA";

    /**
     * The PERSONAL_MEDICAL_HISTORY_ values are bare codes with no family suffix, so they are
     * compared exactly like the SNOMED_ constants.
     */
    public static final String PERSONAL_MEDICAL_HISTORY_SYMPTOMS_POLYDIPSIA = "D7-15404";

    public static final String PERSONAL_MEDICAL_HISTORY_SYMPTOMS_HYPERPHAGY = "D6-11000";

    public static final String PERSONAL_MEDICAL_HISTORY_SYMPTOMS_RAPID_WEIGHT_LOSS = "D6-10240";

    public static final String PERSONAL_MEDICAL_HISTORY_SYMPTOMS_XANTHELASMA = "DA-76510";

    public static final String PERSONAL_MEDICAL_HISTORY_SYMPTOMS_ABNORMAL_TENDONS_INCREASE = "D1-32002";

    public static final String PERSONAL_MEDICAL_HISTORY_INFECTION_PSORIASIS = "D0-22100";

    public static final String PERSONAL_MEDICAL_HISTORY_INFECTION_POLYARTHRITIS = "D1-20060";

    public static final String PERSONAL_MEDICAL_HISTORY_INFECTION_LUPUS = "D1-10100";

    public static final String PERSONAL_MEDICAL_HISTORY_MEDICATION_MITOTANE = "C-781A0";

    public static final String PERSONAL_MEDICAL_HISTORY_MEDICATION_ANTIRETROVIRAL = "C-55B00";

    public static final String PERSONAL_MEDICAL_HISTORY_MEDICATION_RETINOID = "C-A4200";

    public static final String PERSONAL_MEDICAL_HISTORY_MEDICATION_SYNTHETIC_ESTROGENS = "C-A0702";

    public static final String PERSONAL_MEDICAL_HISTORY_OTHER_PANCREATITIS = "D5-90100";

    public static final String PERSONAL_MEDICAL_HISTORY_OTHER_IMPOTENCE = "D9-73522";

    public static final String PERSONAL_MEDICAL_HISTORY_OTHER_SLEEP_APNEA = "D9-74144";

    /**
     * "D8-14300" is distinct from the typed diabetes codes and from the family-history diabetes
     * base, so no check against those codes matches it.
     */
    public static final String PERSONAL_MEDICAL_HISTORY_GESTATIONAL_DIABETES = "D8-14300";

    /**
     * This is the base code of the three smoking keys below; each key pairs it with one treatment
     * token through DiseaseItem.computeItemKey.
     */
    public static final String MEDICAL_HISTORY_SMOKING = "D9-30171";

    public static final String MEDICAL_HISTORY_DAILY_LIFE_SERVE_AND_EAT = "F-0A860";

    public static final String MEDICAL_HISTORY_DAILY_LIFE_WASH_YOURSELF = "F-0A840";

    public static final String MEDICAL_HISTORY_DAILY_LIFE_DRESS_YOURSELF = "F-0A850";

    public static final String MEDICAL_HISTORY_DAILY_LIFE_MOVE_BETWEEN_BED_AND_CHAIR = "F-0A895";

    public static final String MEDICAL_HISTORY_DAILY_LIFE_ANAL_AND_URINARY_HYGIENE = "F-0A620";

    public static final String MEDICAL_HISTORY_DAILY_LIFE_MOVE_ON_FLAT_SURFACE = "F-18003";

    /**
     * Holds the same text as SNOMED_BACKACHE, "CT-161891005". Equality checks cannot tell the two
     * names apart, a map keyed on both keeps only one entry, and a set of both has size one.
     */
    public static final String SNOMED_BACK_PAIN = "CT-161891005";

    /**
     * The treatment values are short words, not codes. In this file they are used only as the
     * second argument to DiseaseItem.computeItemKey, after a base code. SNOMED_TREATMENT_NONE is
     * shared by the smoking, type 2 diabetes and anticoagulant keys.
     */
    public static final String SNOMED_TREATMENT_NONE = "none";

    public static final String SNOMED_TREATMENT_DIABETES_WITHOUT_INSULIN = "wo_insul";

    public static final String SNOMED_TREATMENT_DIABETES_WITH_INSULIN = "w_insul";

    /**
     * The stored token is just "quit", while the longer one is "quit_for_3_years". Code that tells
     * the two apart must compare against these exact tokens.
     */
    public static final String SNOMED_TREATMENT_SMOKING_QUIT_FOR_LESS_THAN_3_YEARS = "quit";

    public static final String SNOMED_TREATMENT_SMOKING_QUIT_FOR_MORE_THAN_3_YEARS = "quit_for_3_years";

    /**
     * Because this key is produced by a method call, it is not a compile-time constant. It is
     * evaluated when SnomedCtCodes is initialized, which first initializes DiseaseItem, and it
     * cannot be used as a switch case label. Its exact text is whatever DiseaseItem.computeItemKey
     * returns for this code and token.
     */
    public static final String MEDICAL_HISTORY_KEY_SMOKING_NONE =
            DiseaseItem.computeItemKey(MEDICAL_HISTORY_SMOKING, SNOMED_TREATMENT_NONE);

    /**
     * Pairs the smoking base with "quit". The string arguments are constant variables, so their
     * values are ready whatever the order of declarations.
     */
    public static final String MEDICAL_HISTORY_KEY_SMOKING_QUIT =
            DiseaseItem.computeItemKey(MEDICAL_HISTORY_SMOKING, SNOMED_TREATMENT_SMOKING_QUIT_FOR_LESS_THAN_3_YEARS);

    /**
     * Pairs the same smoking base with "quit_for_3_years", so this key differs from the previous
     * one only through the token passed in.
     */
    public static final String MEDICAL_HISTORY_KEY_SMOKING_QUIT_FOR_3_YEARS =
            DiseaseItem.computeItemKey(MEDICAL_HISTORY_SMOKING, SNOMED_TREATMENT_SMOKING_QUIT_FOR_MORE_THAN_3_YEARS);

    public static final String SNOMED_CANCER_SCREENING = "P2-06020";

    public static final String SNOMED_DIABETES_TYPE1 = "DB-61010";

    public static final String SNOMED_DIABETES_TYPE2 = "DB-61030";

    /**
     * SNOMED_DIABETES_TYPE2 gets one key for each of the three treatment tokens: none, without
     * insulin and with insulin.
     */
    public static final String SNOMED_KEY_DIABETES_TYPE2_NONE =
            DiseaseItem.computeItemKey(SNOMED_DIABETES_TYPE2, SNOMED_TREATMENT_NONE);

    public static final String SNOMED_KEY_DIABETES_TYPE2_WO_INSULIN =
            DiseaseItem.computeItemKey(SNOMED_DIABETES_TYPE2, SNOMED_TREATMENT_DIABETES_WITHOUT_INSULIN);

    public static final String SNOMED_KEY_DIABETES_TYPE2_W_INSULIN =
            DiseaseItem.computeItemKey(SNOMED_DIABETES_TYPE2, SNOMED_TREATMENT_DIABETES_WITH_INSULIN);

    /**
     * SNOMED_DIABETES_TYPE1 has only the with-insulin key. The none and without-insulin tokens are
     * combined only with SNOMED_DIABETES_TYPE2 in this file.
     */
    public static final String SNOMED_KEY_DIABETES_TYPE1_W_INSULIN =
            DiseaseItem.computeItemKey(SNOMED_DIABETES_TYPE1, SNOMED_TREATMENT_DIABETES_WITH_INSULIN);

    public static final String SNOMED_CHOLECYSTECTOMY = "P1-5C330";

    public static final String SNOMED_APPENDECTOMY = "D5-46100";

    /**
     * The constants with the "J-" prefix mix letters into the tail, as in "J-06121B", "J-0612B"
     * and "J-0018C". They have to be handled as text, and numeric parsing or numeric sorting of
     * the tail would fail or misorder them.
     */
    public static final String SNOMED_PEDIATRICIAN = "J-06152";

    public static final String SNOMED_ONCOLOGIST = "J-06121B";

    public static final String SNOMED_ENDOCRINOLOGIST = "J-06127";

    public static final String SNOMED_PSYCHIATRIST = "J-06154";

    public static final String SNOMED_NEUROLEPTIC = "C-62611";

    public static final String SNOMED_ANTIARRHYTHMIC = "C-80110";

    public static final String SNOMED_HEART_AND_LUNG_TRANSPLANT = "P1-31402";

    public static final String SNOMED_COLECTOMY = "P1-57330";

    public static final String SNOMED_MAO_INHIBITOR = "C-62400";

    public static final String SNOMED_LONG_TERM_BENZODIAZEPINE = "C-64500";

    public static final String SNOMED_ORTHOPEDIST = "J-06132";

    public static final String SNOMED_RHEUMATOLOGIST = "J-0612A";

    public static final String SNOMED_ANTI_INFLAMMATORY_DRUGS_ALLERGY = "CT-293610009";

    public static final String SNOMED_DERMATOLOGIST = "J-06126";

    public static final String SNOMED_NEUROLOGIST = "J-06125";

    public static final String SNOMED_ADRENOCORTICAL_INSUFFICIENCY = "DB-70600";

    public static final String SNOMED_LONG_TERM_ANTIBIOTICS = "C-52200";

    public static final String SNOMED_LONG_TERM_ANTIINFLAMMATORY = "C-60010";

    public static final String SNOMED_ANTICOAGULANT_HEPARINS = "C-A6540";

    public static final String SNOMED_BRONCHODILATATOR = "C-69500";

    public static final String SNOMED_ANTICOAGULANT_AVK = "C-A6500";

    public static final String SNOMED_PLATELET_AGGREGATION_INHIBITING_DRUG = "C-60320";

    public static final String SNOMED_ANTIHYPERTENSIVE = "C-81100";

    public static final String SNOMED_ANTIEPILEPTIC = "C-61000";

    public static final String SNOMED_DIGITALIS_GLYCOSIDES = "C-80322";

    public static final String SNOMED_METHADONE = "C-606A0";

    public static final String SNOMED_MORPHINE = "C-606B0";

    public static final String SNOMED_MOOD_STABILISER = "C-63C00";

    public static final String SNOMED_NEPHROLOGIST = "J-06124";

    public static final String SNOMED_NURSE = "J-07110";

    public static final String SNOMED_MIDWIFE = "J-07310";

    public static final String SNOMED_URINE_TEST = "P3-90000";

    public static final String SNOMED_COAGULATION_TEST = "P3-10000";

    public static final String SNOMED_ANKLE_PAIN = "CT-247373008";

    public static final String SNOMED_ARTERIOVENOUS_FISTULA = "P1-30864";

    public static final String SNOMED_ASPIRIN_ALLERGY = "CT-293585002";

    /**
     * The same text as SNOMED_BACK_PAIN; either name can be used, but they are one value.
     */
    public static final String SNOMED_BACKACHE = "CT-161891005";

    public static final String SNOMED_BLOOD_TEST = "P3-30000";

    public static final String SNOMED_BONE_MARROW_TRANSPLANT = "P1-67D40";

    public static final String SNOMED_BREAST_PAIN = "CT-53430007";

    public static final String SNOMED_CALF_PAIN = "CT-300954003";

    /**
     * This code feeds SURGERY_SNOMED_CARDIAC_ASSESSMENT_PREOPERATIVE. That function is not a
     * member of hospitalCarePathWayTasks.
     */
    public static final String SNOMED_CARDIAC_ASSESSMENT = "CT-425315000";

    public static final String SNOMED_CHANGE_OF_MEDICATION = "CT-182838006";

    public static final String SNOMED_CHEST_PAIN = "CT-29857009";

    public static final String SNOMED_CLOT_RETENTION_OF_URINE = "CT-236651001";

    public static final String SNOMED_CONSTIPATION = "CT-14760008";

    public static final String SNOMED_CONSULTATION = "CT-11429006";

    public static final String SNOMED_CONVULSIONS = "F-A7000";

    /**
     * SNOMED_COUGH ("F-24100") and SNOMED_CT_COUGH ("CT-49727002") are two separate strings.
     * Records must be checked against whichever form they were stored with.
     */
    public static final String SNOMED_COUGH = "F-24100";

    public static final String SNOMED_CT_COUGH = "CT-49727002";

    public static final String SNOMED_CT_DIARRHEA = "CT-62315008";

    /**
     * This "CT-" form differs from SNOMED_HEADACHE, "F-A2700", so the two never compare equal.
     */
    public static final String SNOMED_CT_HEADACHE = "CT-25064002";

    public static final String SNOMED_CT_JOINT_PAIN = "CT-57676002";

    public static final String SNOMED_CT_VOMITING = "CT-422400008";

    public static final String SNOMED_C_REACTIVE_PROTEIN = "PX-00004";

    public static final String SNOMED_DIFFICULTY_PASSING_URINE = "CT-102835006";

    public static final String SNOMED_DIGITAL_EXAMINATION_OF_RECTUM = "CT-410006001";

    public static final String SNOMED_DISCHARGE_FROM_HOSPITAL = "CT-308283009";

    public static final String SNOMED_DISCHARGE_FROM_SURGICAL_SERVICE = "CT-306648008";

    /**
     * This code is the first code of the TaskRefs built by
     * SURGERY_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY_PREOPERATIVE.
     */
    public static final String SNOMED_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY = "CT-704034004";

    public static final String SNOMED_DIGESTIVE_SYSTEM_ULTRASONOGRAPHY = "P5-B5000";

    public static final String SNOMED_DISTRICT_NURSE_INITIAL_VISIT = "CT-408483006";

    public static final String SNOMED_DRUG_THERAPY_DISCONTINUED = "CT-274512008";

    public static final String SNOMED_DRY_SKIN = "CT-16386004";

    public static final String SNOMED_ELBOW_PAIN = "CT-74323005";

    public static final String SNOMED_ELECTROCARDIOGRAPHIC_PROCEDURE = "CT-29303009";

    public static final String SNOMED_ELECTROENCEPHALOGRAM = "CT-54550000";

    public static final String SNOMED_ERYTHROCYTE_SEDIMENTATION_RATE = "P3-34601";

    public static final String SNOMED_HAND_PAIN = "CT-53057004";

    /**
     * This code is the first code of TASK_HEMOGLOBIN_A1C_MEASUREMENT_DIABETIC_MONITORING.
     */
    public static final String SNOMED_HEMOGLOBIN_A1C_MEASUREMENT = "CT-43396009";

    public static final String SNOMED_HERPESVIRUS_INFECTION = "CT-23513009";

    /**
     * This code is used twice: as the base of SNOMED_NO_ANTICOAGULANT_MEDICATION with the "none"
     * token, and as the fixed code of SURGERY_HISTORY_OF_ANTICOAGULANT_THERAPY_PREOPERATIVE.
     * Changing it changes both.
     */
    public static final String SNOMED_HISTORY_OF_ANTICOAGULANT_THERAPY = "CT-161647008";

    public static final String SNOMED_HOME_CARE_BY_VISITING_NURSE = "CT-90817005";

    public static final String SNOMED_HUMAN_PAPILLOMA_VIRUS_INFECTION = "CT-240532009";

    public static final String SNOMED_INFLUENZA_VACCINATION = "CT-86198006";

    public static final String SNOMED_JAW_PAIN = "CT-274667000";

    /**
     * SNOMED_JOINT_PAIN ("F-13100") and SNOMED_CT_JOINT_PAIN ("CT-57676002") are distinct values.
     */
    public static final String SNOMED_JOINT_PAIN = "F-13100";

    public static final String SNOMED_LATE_EFFECT_OF_RADIATION = "CT-78523004";

    public static final String SNOMED_LIVER_SURGERY = "P1-5B000";

    public static final String SNOMED_LOW_BACK_PAIN = "CT-279039007";

    public static final String SNOMED_LYMPHOID_LEUKAEMIA = "CT-188725004";

    public static final String SNOMED_MULTIPLE_MYELOMA = "CT-109989006";

    public static final String SNOMED_MULTIPLE_SCLEROSIS = "DA-25010";

    public static final String SNOMED_NASAL_DISCHARGE = "CT-64531003";

    public static final String SNOMED_NAUSEA = "CT-422587007";

    public static final String SNOMED_NEOPLASM_OF_OVARY = "CT-123843001";

    public static final String SNOMED_NEOPLASM_OF_PHARYNX = "CT-126685009";

    public static final String SNOMED_NOSE_PAIN = "CT-225564006";

    /**
     * This code pairs with SNOMED_VISION_SCREENING in
     * TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING.
     */
    public static final String SNOMED_OPHTHALMIC_EXAMINATION = "CT-36228007";

    public static final String SNOMED_KNEE_PAIN = "CT-30989003";

    public static final String SNOMED_PROSTATE_SPECIFIC_ANTIGEN_MEASUREMENT = "CT-63476009";

    public static final String SNOMED_PULMONORY_EMBOLISM = "D3-40230";

    public static final String SNOMED_PRESENCE_OF_FIBRIN = "CT-12402003";

    public static final String SNOMED_PERSISTENT_REDNESS_OF_SKIN = "CT-420356000";

    public static final String SNOMED_REDNESS_OPERATION_SCAR = "CT-170582006";

    public static final String SNOMED_RETENTION_OF_URINE = "CT-267064002";

    /**
     * The same text as SNOMED_POST_SURGICAL_SCAR_FINDING. SURGERY_TASK_SCAR_TRACKING therefore
     * produces TaskRefs whose first code also equals that constant.
     */
    public static final String SNOMED_SCAR_TRACKING = "CT-442523003";

    public static final String SNOMED_SHORTNESS_OF_BREATH_DYSPNEA = "CT-267036007";

    public static final String SNOMED_SHOULDER_BLADE_PAIN = "CT-20793008";

    public static final String SNOMED_SHOULDER_PAIN = "CT-45326000";

    public static final String SNOMED_STOMACH_NEOPLASM = "D5-F1103";

    public static final String SNOMED_SUSPECTED_TESTICULAR_CANCER = "CT-315272007";

    public static final String SNOMED_THYROID_HORMONES = "C-A1800";

    public static final String SNOMED_TRANSFUSIVE_HISTORY = "P2-68000";

    public static final String SNOMED_URINARY_TRACT_INFECTION_DISEASE = "D7-10030";

    public static final String SNOMED_CHEST_RADIOGRAPHY = "P5-20000";

    public static final String SNOMED_BREAST_SELF_EXAMINATION = "CT-409979009";

    /**
     * This value starts with the "|" separator and has no code before it, the same shape as the
     * HISTORY_ suffixes. It also has the shape of the IMAGING, MEDICAL, OTHER_EXAMINATION and
     * PARAMEDICAL _OTHER values below. It matches only text containing exactly this token, so keep
     * the leading "|" when comparing or building values.
     */
    public static final String SNOMED_BIOLOGY_OTHER = "|APPNTMNT_BIOLOGY_OTHER";

    public static final String SNOMED_AUDIOGRAM = "P2-A8001";

    public static final String SNOMED_VISION_SCREENING = "CT-408760009";

    public static final String SNOMED_CONTACT_LENSES_WEAR = "P2-A5210";

    public static final String SNOMED_FUNDUS_EXAMINATION = "P2-A2050";

    public static final String SNOMED_GP = "J-06100";

    public static final String SNOMED_HDL = "P3-73052";

    /**
     * The "|APPNTMNT_" shape again: a separator with no code in front of it, compared only as
     * whole text.
     */
    public static final String SNOMED_IMAGING_OTHER = "|APPNTMNT_IMAGING_OTHER";

    public static final String SNOMED_MEDICAL_OTHER = "|APPNTMNT_MEDICAL_OTHER";

    public static final String SNOMED_MASSEUR = "J-07640";

    public static final String SNOMED_MEASUREMENT_OF_RESPIRATORY_FUNCTION = "CT-23426006";

    public static final String SNOMED_OSTEOPATH = "J-07920";

    public static final String SNOMED_OTHER_EXAMINATION_OTHER = "|APPNTMNT_OTHER_EXAMINATION_OTHER";

    public static final String SNOMED_PARAMEDICAL_OTHER = "|APPNTMNT_PARAMEDICAL_OTHER";

    public static final String SNOMED_PODIATRIST = "J-00190";

    public static final String SNOMED_PRESCRIPTION_RENEWAL = "P2-08001";

    public static final String SNOMED_SPEECH_THERAPIST = "J-0018C";

    public static final String SNOMED_HEPATOGASTROENTEROLOGIST = "J-06128";

    public static final String SNOMED_CHIROPRACTOR = "J-07930";

    public static final String SNOMED_PACEMAKER = "P1-31510";

    public static final String SNOMED_IMPLANTABLE_DEFIBRILLATOR = "P1-3157D";

    public static final String SNOMED_GYNECOLOGIST = "J-06136";

    public static final String SNOMED_CORONARY_BY_PASS = "P1-33840";

    public static final String SNOMED_HEART_TRANSPLANT = "P1-31D00";

    public static final String SNOMED_UROLOGIST = "J-06139";

    public static final String SNOMED_FEMORAL_BY_PASS = "P1-34909";

    public static final String SNOMED_KIDNEY_TRANSPLANT = "P1-71D00";

    public static final String SNOMED_ELDERLY_PRIMIGRAVIDA = "CT-29399001";

    public static final String SNOMED_PRECOCIOUS_FEMALE_PUBERTY = "CT-19911007";

    public static final String SNOMED_VALVULOPATHY = "D3-10800";

    public static final String SNOMED_MYASTHENIA = "DA-50104";

    public static final String SNOMED_MALIGNANT_HYPERTHERMIA = "DD-64B00";

    public static final String SNOMED_MALARIA = "DE-54000";

    public static final String SNOMED_INFECTION_VIH = "DE-36300";

    public static final String SNOMED_DEAF_MUTENESS = "DA-95400";

    public static final String SNOMED_JOINT_STIFFNESS = "CT-84445001";

    public static final String SNOMED_SEVERE_CONDUCTION_DISORDERS = "D3-30A00";

    public static final String SNOMED_24_HOUR_ELECTROCARDIOGRAM = "CT-252417001";

    public static final String SNOMED_RENAL_FAILURE = "D7-11010";

    public static final String SNOMED_CHRONIC_RENAL_DIALYSIS = "P2-77000";

    public static final String SNOMED_RHYTHM_DISORDERS = "D3-30010";

    public static final String SNOMED_HEMOCHROMATOSIS = "CT-399187006";

    /**
     * Used in TASK_MAMMOGRAPHY_CANCER_SCREENING, paired with
     * SNOMED_SCREENING_FOR_MALIGNANT_NEOPLASM_OF_BREAST.
     */
    public static final String SNOMED_MAMMOGRAPHY = "P5-40010";

    /**
     * This code is paired with SNOMED_SUSPECTED_TESTICULAR_CANCER in
     * TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING.
     */
    public static final String SNOMED_TESTICULAR_SELF_EXAMINATION = "CT-163382007";

    public static final String SNOMED_HAEMOPHILIA = "DC-63100";

    public static final String SNOMED_THROMBOCYTOPENIA = "DC-61010";

    public static final String SNOMED_CORONARY_ARTERY_DISEASE = "D3-13210";

    public static final String SNOMED_MYOCARDIAL_ANGINA = "D3-12000";

    public static final String SNOMED_OESOPHAGUS_ACID_REFLUX_TEST = "CT-70815009";

    public static final String SNOMED_BONE_DENSITY_SCAN = "CT-389880007";

    public static final String SNOMED_FAMILIAL_MULTIPLE_POLYPOSIS_SYNDROME = "CT-72900001";

    public static final String SNOMED_PEUTZ_JEGHERS_SYNDROME = "CT-54411001";

    public static final String SNOMED_HEREDITARY_NONPOLYPOSIS_COLON_CANCER = "CT-315058005";

    public static final String SNOMED_COWDEN_SYNDROME = "CT-58037000";

    public static final String SNOMED_TESTICLE_TUMOR = "D7-F0403";

    public static final String SNOMED_TRANSURETHRAL_PROSTATECTOMY = "CT-90199006";

    public static final String SNOMED_URINARY_BLADER_NEOPLASM = "D7-F0203";

    public static final String SNOMED_LUNG_NEOPLASM = "D2-F1103";

    public static final String SNOMED_TOXIC_PNEUMONITIS = "CT-233733000";

    public static final String SNOMED_LONG_ACTING_INSULIN = "CT-126215006";

    public static final String SNOMED_SHORT_ACTING_INSULIN = "CT-325013000";

    /**
     * This code is the second code of two TaskRefs, the fasting glucose one and the HbA1c
     * monitoring one, and neither of those is in the general pathway list.
     */
    public static final String SNOMED_DIABETIC_MONITORING = "CT-170742000";

    public static final String SNOMED_LARINX_CANCER = "D2-F0501";

    public static final String SNOMED_PROSTATE_NEOPLASM = "D7-F0463";

    public static final String SNOMED_CERVIX_NEOPLASM = "D7-F0563";

    public static final String SNOMED_DENTIST = "J-06310";

    public static final String SNOMED_DIABETES_SCREENING = "P2-06010";

    public static final String SNOMED_UTERUS_ULTRASONOGRAPHY = "P5-B8010";

    public static final String SNOMED_EXERCISE_TOLERANCE_TEST = "CT-165079009";

    /**
     * SNOMED_FASTING_GLUCOSE ("P3-72946") and SNOMED_FASTING_BLOOD_GLUCOSE_MEASUREMENT
     * ("P3-72959") differ. Only the latter is used in the TaskRefs.
     */
    public static final String SNOMED_FASTING_GLUCOSE = "P3-72946";

    public static final String SNOMED_FASTING_BLOOD_GLUCOSE_MEASUREMENT = "P3-72959";

    public static final String SNOMED_BODY_TEMPERATURE = "F-03000";

    public static final String SNOMED_PAIN_EVALUATING = "CT-22253000";

    public static final String SNOMED_GLYCATED_HEMOGLOBIN = "P3-72980";

    public static final String SNOMED_ORAL_ANTIDIABETIC = "C-A2002";

    /**
     * This code is the fixed code of SURGERY_PHYSIOTHERAPIST_INITIAL_EXAMINATION even though the
     * two names differ; search by value, not by name, when tracing its use.
     */
    public static final String SNOMED_PHYSICAL_MEDICINE_INITIAL_EXAMINATION = "CT-8552003";

    public static final String SNOMED_POSTOPERATIVE_FOLLOW_UP_VISIT = "CT-439740005";

    public static final String SNOMED_RANDOM_GLUCOSE = "P3-72947";

    public static final String SNOMED_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION = "CT-711127009";

    public static final String SNOMED_TOTAL_CHOLESTEROL = "P3-72410";

    public static final String SNOMED_TOTAL_HIP_ARTHROPLASTY = "CT-52734007";

    public static final String SNOMED_HEART_FAILURE = "D3-16000";

    public static final String SNOMED_GLUTEN_ALLERGY = "D5-47100";

    public static final String SNOMED_BLOOD_PRESSURE_TAKING = "CT-46973005";

    public static final String SNOMED_BLODD_IN_FECES_SYMPTOM = "CT-249624003";

    public static final String SNOMED_TURBID_URINE = "CT-167238004";

    public static final String SNOMED_24_HOUR_BLOOD_PRESSURE_MONITORING = "CT-170599006";

    public static final String SNOMED_TRICYCLIC_ANTIDEPRESSANT = "C-62100";

    /**
     * This code feeds SURGERY_SEEN_BY_DENTAL_SURGEON. The constant and the function are spelled
     * differently, so a text search for one name will not find the other.
     */
    public static final String SNOMED_SEEN_BY_DENTAL_SURGERON = "CT-185289007";

    public static final String SNOMED_LIVER_TRANSPLANT = "P1-5BD10";

    public static final String SNOMED_SPLENECTOMY = "P1-67310";

    public static final String SNOMED_SYMPTOM_OF_DEPRESSION = "CT-394924000";

    public static final String SNOMED_HEMOCCULT = "CT-442563002";

    /**
     * The digit tail here is 15 digits long, beyond the range of int. It stays a string, and any
     * code that parses these tails needs at least a long; SNOMED_BILATERAL_LOWER_LEG_PAIN has 17
     * digits.
     */
    public static final String SNOMED_HERPES_ZOSTER_VACCINATION_GIVEN = "CT-105941000119105";

    public static final String SNOMED_PREOPERATIVE_PROCEDURES = "CT-133858001";

    public static final String SNOMED_POSTOPERATIVE_PROCEDURES = "CT-722492002";

    public static final String SNOMED_RECOMMENDATION_TO_CONTINUE_WITH_TREATMENT = "CT-306805000";

    public static final String SNOMED_TRANSPORTATION_BY_OWN_TRANSPORT = "CT-715957006";

    public static final String SNOMED_ABDOMINAL_PAIN = "CT-21522001";

    public static final String SNOMED_PEANUTS_ALLERGY = "D5-00311";

    public static final String SNOMED_ANAL_PAIN = "CT-68653001";

    public static final String SNOMED_ANAL_CANAL_TUMOR = "D5-F1433";

    public static final String SNOMED_APPLICATION_OF_ANTITHROMBOEMBOLIC_STOCKINGS = "CT-225420001";

    public static final String SNOMED_APPETITE_SYMPTOM = "CT-161824009";

    public static final String SNOMED_ASSESESSMENT_OF_SYMPTOM_CONTROL = "CT-711015009";

    public static final String SNOMED_ASTHMA = "D2-51000";

    public static final String SNOMED_FEMALE_BREAST_NEOPLASM = "D7-F0803";

    public static final String SNOMED_BRUISING_SYMPTOM = "CT-161885008";

    public static final String SNOMED_BURNING_REFLUX_HEARTBURN = "CT-16331000";

    public static final String SNOMED_BUTTOCK_PAIN = "CT-279043006";

    public static final String SNOMED_CECUM_NEOPLASM = "D5-F1323";

    public static final String SNOMED_CERVICAL_SPINE_PAIN = "CT-279029001";

    public static final String SNOMED_CHEMOTHERAPY = "P2-67010";

    /**
     * "D3-83510" is the same text as the base of every HISTORY_*_ARTERY_LOWER value.
     */
    public static final String SNOMED_CLOGGED_ARTERIES_CAROTID = "D3-83510";

    /**
     * SNOMED_CT_DELUSIONS and SNOMED_DELUSIONS ("F-94420") are separate values.
     */
    public static final String SNOMED_CT_DELUSIONS = "CT-2073000";

    public static final String SNOMED_FATIGUE_SYMPTOM = "CT-272060000";

    /**
     * SNOMED_CT_SHIVERING and SNOMED_SHIVERING ("F-03260") are separate values.
     */
    public static final String SNOMED_CT_SHIVERING = "CT-43724002";

    /**
     * "P3-22910" and SNOMED_ORGAN_DONATION_REFUSED "P3-22900" differ in one character only. Any
     * prefix or trimmed comparison would merge them, so match them as whole strings.
     */
    public static final String SNOMED_ORGAN_DONATION_ACCEPTED = "P3-22910";

    public static final String SNOMED_ERECTILE_DYSFUNCTION = "CT-397803000";

    public static final String SNOMED_EYE_PAIN = "CT-41652007";

    public static final String SNOMED_FEBRILE_CONVULSION = "CT-41497008";

    public static final String SNOMED_FLANK_PAIN = "CT-247355005";

    public static final String SNOMED_FLATULENCE_SYMPTOM = "CT-308698004";

    public static final String SNOMED_FOOT_XRAY = "P5-90178";

    public static final String SNOMED_FOREARM_PAIN = "CT-444899003";

    public static final String SNOMED_FREE_OF_SYMPTOMS = "CT-162467007";

    public static final String SNOMED_GLAUCOMA = "DA-73000";

    public static final String SNOMED_GROIN_PAIN = "CT-102570003";

    public static final String SNOMED_HEART_ULTRASONOGRAPHY = "P5-B3000";

    public static final String SNOMED_HEEL_PAIN = "CT-2733002";

    public static final String SNOMED_HEMATOLOGIST = "J-06121A";

    public static final String SNOMED_HIP_PAIN = "CT-49218002";

    public static final String SNOMED_HODGKINS_DISEASE_MIXED_CELLULARITY = "CT-118599009";

    public static final String SNOMED_HYSTERECTOMY = "P1-83350";

    public static final String SNOMED_IMMUNOSUPPRESSIVES = "P2-69400";

    public static final String SNOMED_INFECTION_HEPATITIS_B = "DE-38010";

    public static final String SNOMED_INFLUENZA_LIKE_SYMPTOM = "CT-315642008";

    public static final String SNOMED_INTRAHEPATIC_BILE_DUCTS_NEOPLASM = "D5-F1523";

    /**
     * The same text as the base of the HISTORY_*_STROKE values.
     */
    public static final String SNOMED_ISCHEMIC_STROKE = "D3-89550";

    public static final String SNOMED_ITCHING = "CT-418290006";

    public static final String SNOMED_JOINT_SWELLING = "CT-271771009";

    public static final String SNOMED_KNEE_RADIOLOGIC_EXAMINATION = "P5-90140";

    public static final String SNOMED_LARGE_INTESTIN_NEOPLASM = "D5-F1303";

    public static final String SNOMED_LIVER_NEOPLASM = "D5-F1503";

    public static final String SNOMED_LIVER_ULTRASONOGRAPHY = "P5-B5210";

    public static final String SNOMED_LOCAL_ANAESTHETICS_ALLERGY = "CT-293718005";

    public static final String SNOMED_LOWER_ABDOMEN_RADIATING_PAIN = "CT-425860006";

    public static final String SNOMED_LUMBAR_SPINE_PAIN = "CT-267982002";

    public static final String SNOMED_LUNG_TRANSPLANT = "P1-28D00";

    public static final String SNOMED_MALIGNANT_NEOPLASM_OF_UPPER_RESPIRATORY_TRACT = "CT-449066004";

    public static final String SNOMED_MALIGNANT_TUMOR_OF_EAR_NOSE_AND_THROAT = "D2-F0013";

    /**
     * This code is the second code of both TASK_HEMOCCULT_CANCER_SCREENING and
     * TASK_COLONOSCOPY_CANCER_SCREENING.
     */
    public static final String SNOMED_MALIGNANT_TUMOR_OF_LARGE_INTESTINE = "CT-363510005";

    public static final String SNOMED_MALODOROUS_URINE = "CT-278017001";

    public static final String SNOMED_MELANOMA = "D0-F1003";

    public static final String SNOMED_MEMORY_IMPAIRMENT = "CT-386807006";

    public static final String SNOMED_MOOD_SWINGS = "CT-18963009";

    public static final String SNOMED_NON_HODGKINS_LYMPHOMA = "CT-118601006";

    public static final String SNOMED_NUCHAL_PAIN = "CT-297128006";

    public static final String SNOMED_OCCIPITAL_BONE_PART = "CT-119528003";

    public static final String SNOMED_OEDEMA_SWELLING_SYMPTOM = "CT-248478002";

    public static final String SNOMED_ORGAN_DONATION_REFUSED = "P3-22900";

    public static final String SNOMED_OTHER_ALLERGIES = "CT-416098002";

    public static final String SNOMED_PAINFUL_OPERATION_SCAR = "CT-449884001";

    public static final String SNOMED_PALPITATIONS = "CT-80313002";

    public static final String SNOMED_PANCREAS_NEOPLASM = "D5-F1703";

    public static final String SNOMED_PARALYSIS_SYMPTOM = "CT-44695005";

    public static final String SNOMED_PELVIC_PAIN = "CT-162147009";

    public static final String SNOMED_POLYP_OF_COLON = "CT-428054006";

    public static final String SNOMED_POLYSOMNOGRAPHY = "CT-60554003";

    public static final String SNOMED_POPLITEAL_FOSSA = "CT-32361000";

    /**
     * The same text as SNOMED_SCAR_TRACKING, "CT-442523003", so the two cannot be told apart by
     * value.
     */
    public static final String SNOMED_POST_SURGICAL_SCAR_FINDING = "CT-442523003";

    public static final String SNOMED_PREADMISSION_ASSESSMENT_FOR_AMBULATORY_SURGERY = "CT-702582004";

    /**
     * Like the other long "CT-" tails, this one is 15 digits and must be kept as text or a long.
     */
    public static final String SNOMED_PREADMISSION_ASSESSMENT_RECORD = "CT-820071000000100";

    public static final String SNOMED_PRESENCE_OF_SEEPS = "CT-286613000";

    public static final String SNOMED_PROSTATE_ECHOGRAPHY = "P5-B7320";

    public static final String SNOMED_PROVISION_OF_TAXI = "CT-716730006";

    public static final String SNOMED_PROVISION_OF_LONG_CANE = "CT-243752009";

    public static final String SNOMED_PULMONOLOGIST = "J-06123";

    public static final String SNOMED_RAPID_BREATHING_TACHYPNOEA = "CT-271823003";

    public static final String SNOMED_RECTUM_NEOPLASM = "D5-F1403";

    public static final String SNOMED_REDDISH_COLOR_URINE = "CT-720003003";

    /**
     * "CT-265764009" is unrelated as a string to SNOMED_CHRONIC_RENAL_DIALYSIS, "P2-77000".
     */
    public static final String SNOMED_RENAL_DIALYSIS = "CT-265764009";

    public static final String SNOMED_RHINORRHEA = "F-24410";

    public static final String SNOMED_RIB_PAIN = "CT-297217002";

    public static final String SNOMED_SACRAL_BACK_PAIN = "CT-61486003";

    public static final String SNOMED_SENSE_OF_OPPRESION = "CT-408694001";

    public static final String SNOMED_SEVERE_RETINOPATHY = "DA-71020";

    public static final String SNOMED_SHIVERING = "F-03260";

    public static final String SNOMED_SIMPLE_PARTIAL_SEIZURE_WITH_AUTONOMIC_DYSFUNCTION = "CT-7454002";

    public static final String SNOMED_SKIN_RASH = "CT-271807003";

    public static final String SNOMED_SKIN_RASH_DUE_TO_CONTACT_WITH_ANIMAL_TOXIN = "D0-75800";

    public static final String SNOMED_SLEEP_DISORDER = "CT-39898005";

    public static final String SNOMED_SPINE_RADIOGRAPHY = "P5-70010";

    public static final String SNOMED_STERNUM_PAIN = "CT-298731003";

    public static final String SNOMED_STIFFNESS = "CT-271587009";

    public static final String SNOMED_STOMATOLOGIST = "J-06340";

    public static final String SNOMED_SWOLLEN_CALF = "CT-281792000";

    public static final String SNOMED_TEMPERATURE_TAKING = "CT-56342008";

    public static final String SNOMED_TESTICLE_PAIN = "CT-63901009";

    public static final String SNOMED_THIGH_PAIN = "CT-78514002";

    public static final String SNOMED_THORACIC_AORTA_ANEURYSM = "D3-83320";

    public static final String SNOMED_THYROID_GLAND_NEOPLASM = "DB-F0103";

    public static final String SNOMED_TREMOR_TREMBLING = "CT-26079004";

    public static final String SNOMED_ULCERATIVE_COLITIS = "CT-64766004";

    public static final String SNOMED_UPPER_ABDOMEN_RADIATING_PAIN = "CT-427075000";

    public static final String SNOMED_UPPER_ARM_PAIN = "CT-771083005";

    public static final String SNOMED_UPPER_ENDOSCOPY = "P1-55702";

    public static final String SNOMED_URGE_TO_PASS_URINE_AGAIN_SHORTLY_AFTER_FINISHING_VOIDING = "CT-299271000000100";

    public static final String SNOMED_URINARY_INCONTINENCE = "CT-165232002";

    public static final String SNOMED_UTERUS_TUMOR = "D7-F0513";

    public static final String SNOMED_VAGINAL_PAIN = "CT-38343000";

    public static final String SNOMED_VALVULAR_REPLACEMENT = "P1-32500";

    public static final String SNOMED_VERTIGO_SYMPTOM = "CT-399153001";

    public static final String SNOMED_VOMITING = "F-52770";

    public static final String SNOMED_WEIGHT_GAIN = "CT-8943002";

    public static final String SNOMED_WEIGHT_LOSS = "CT-89362005";

    public static final String SNOMED_WHEEZING_SYMPTOM = "CT-272040008";

    public static final String SNOMED_WRIST_PAIN = "CT-56608008";

    public static final String SNOMED_WRIST_RADIOGRAPHY = "P5-80130";

    public static final String SNOMED_YELLOW_SYMPTOM = "CT-248211004";

    public static final String SNOMED_ZYGOMATICOMAXILLARY_COMPLEX_RADIOGRAPHY = "P5-10312";

    public static final String SNOMED_ABDOMEN_CT = "P5-27101";

    public static final String SNOMED_ABDOMEN_DIAGNOSTIC_RADIOGRAPHY = "P5-27000";

    public static final String SNOMED_ABDOMEN_MRI = "P5-09013";

    public static final String SNOMED_ABSENT_SALIVARY_SECRETION_XEROSTOMIA = "CT-87715008";

    public static final String SNOMED_ABNORMAL_VISION = "CT-7973008";

    public static final String SNOMED_ABDOMINAL_AORTA__ANEURYSM = "D3-83340";

    /**
     * The interval values are opaque tokens compared as whole strings. The family with a letter
     * after each number, such as "5Y-10Y", and the bare family, such as "5-10", never match each
     * other. The bare family also puts the minus sign at the front or "+" at the end, as in "-5"
     * and "15+".
     */
    public static final String BETWEEN_FIVE_AND_TEN_YEARS = "5Y-10Y";

    public static final String INTERVAL_FROM_FIVE_TO_TEN = "5-10";

    public static final String INTERVAL_FROM_TEN_TO_FIFTEEN = "10-15";

    public static final String INTERVAL_LESS_THAN_FIVE = "-5";

    public static final String INTERVAL_MORE_THAN_FIFTEEN = "15+";

    public static final String LESS_THAN_FIVE_YEARS = "-5Y";

    public static final String LESS_THAN_THREE_MONTHS = "-3M";

    public static final String MORE_THAN_TEN_YEARS = "10Y-";

    /**
     * This code feeds SURGERY_ANAESTHESIA_CONSULTATION_PREOPERATIVE, the first member listed in
     * hospitalCarePathWayTasks.
     */
    public static final String SNOMED_ANAESTHESIA_CONSULTATION = "CT-398228004";

    public static final String SNOMED_BILATERAL_HEADACHE = "CT-162301005";

    /**
     * The tail here is 17 digits, the longest in the file; it still fits in a long but not in an
     * int.
     */
    public static final String SNOMED_BILATERAL_LOWER_LEG_PAIN = "CT-12247531000119106";

    public static final String SNOMED_BLOOD_IN_VOMIT = "CT-281102003";

    public static final String SNOMED_BLOOD_SPECIMEN_CARE_ASSESSMENT = "CT-385833005";

    public static final String SNOMED_BONE_NEOPLASM = "D1-F0003";

    public static final String SNOMED_DELAYED_MENOPAUSE = "CT-20045006";

    public static final String SNOMED_DELUSIONS = "F-94420";

    public static final String SNOMED_DENTAL_PANORAMIC = "CT-260487000";

    public static final String SNOMED_DIAGNOSTICAL_DENTAL_PROCEDURE = "CT-53115007";

    public static final String SNOMED_ENTIRE_BODY = "CT-38266002";

    public static final String SNOMED_EQUILIBRATION_DISORDER = "CT-265622002";

    public static final String SNOMED_ESOPHAGUS_TUMOR = "D5-F1003";

    public static final String SNOMED_FRONTAL_HEADACHE = "CT-267096005";

    public static final String SNOMED_HAND_RADIOGRAPHY = "P5-80140";

    public static final String SNOMED_HEADACHE = "F-A2700";

    public static final String SNOMED_HEMATOCRIT = "P3-34080";

    public static final String SNOMED_HEMOGLOBIN_RATE = "P3-34100";

    /**
     * "D3-02000" is the base of every HISTORY_*_BLOOD_PRESSURE value; for example, adding "|FA"
     * gives HISTORY_FATHER_BLOOD_PRESSURE.
     */
    public static final String SNOMED_HIGH_BLOOD_PRESSURE = "D3-02000";

    public static final String SNOMED_HIP_RADIOGRAPHY = "P5-90100";

    public static final String SNOMED_HYPERTENSION_SCREENING = "CT-171222001";

    public static final String SNOMED_HYPERTHYROIDISM = "DB-80200";

    public static final String SNOMED_HYPOTHYROIDISM = "DB-80400";

    public static final String SNOMED_INFECTION_HEPATITIS_C = "DE-38100";

    public static final String SNOMED_MEAN_CORPUSCULAR_VOLUME = "P3-31083";

    public static final String SNOMED_MIGRAINE = "DA-38000";

    public static final String SNOMED_OPHTHALMOLOGIST = "J-06137";

    public static final String SNOMED_OTORHINOLARINGOLOGIST = "J-06138";

    public static final String SNOMED_PAP_SMEAR = "P3-45260";

    public static final String SNOMED_PINS_AND_NEEDLES = "CT-62507009";

    public static final String SNOMED_RADIOLOGICAL_POSTOPERATIVE_CONTROL = "CT-168513006";

    public static final String SNOMED_REMOVAL_OF_URINARY_CATHETER = "CT-286738000";

    /**
     * This code is the second code of TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER.
     */
    public static final String SNOMED_REQUIRES_TETANUS_BOOSTER = "CT-170537006";

    public static final String SNOMED_SHOULDER_RADIOGRAPHY = "P5-80070";

    public static final String SNOMED_STENT = "P1-05550";

    public static final String SNOMED_TRIGLYCERIDES = "P3-74170";

    public static final String SNOMED_URINALYSIS_BACTERIURIA = "CT-73392001";

    /**
     * The same text as the kidney base of the deprecated HISTORY_ values, without any family
     * suffix.
     */
    @Deprecated
    public static final String ARTERY_KIDNEY___FIX = "D3-81210";

    /**
     * The same text as the diabetes base of the deprecated HISTORY_ values. It is not equal to
     * either typed diabetes code.
     */
    @Deprecated
    public static final String DIABETES___FIX = "DB-61000";

    public static final String SNOMED_ADMINISTRATION_OF_POSTOPERATIVE_TREATMENT = "CT-386673006";

    public static final String SNOMED_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE = "CT-722215002";

    /**
     * SNOMED_BOOSTER_TETANUS_VACCINATION and SNOMED_TETANUS_VACCINATION ("CT-127786006") are
     * different strings. Only the booster one is used in a TaskRef.
     */
    public static final String SNOMED_BOOSTER_TETANUS_VACCINATION = "CT-170333009";

    public static final String SNOMED_BRAIN_CT = "P5-10100";

    public static final String SNOMED_BRAIN_MRI = "P5-10130";

    public static final String SNOMED_BRAIN_TUMOR = "DA-F0103";

    public static final String SNOMED_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT = "CT-145622006";

    public static final String SNOMED_COLONOSCOPY = "P1-57710";

    /**
     * This code feeds SURGERY_DIAGNOSTIC_RADIOGRAPHY_OF_HIP_PROCEDURE.
     */
    public static final String SNOMED_DIAGNOSTIC_RADIOGRAPHY_OF_HIP_BILATERAL_PROCEDURE = "CT-12513003";

    public static final String SNOMED_EARACHE = "CT-162356005";

    public static final String SNOMED_EPILEPSY = "DA-30000";

    public static final String SNOMED_FACE_HEAD_NECK_RADIOGRAPHY = "P5-10000";

    public static final String SNOMED_FEVER = "CT-386661006";

    /**
     * "D3-15100" is the base of every HISTORY_*_CORONARY value.
     */
    public static final String SNOMED_INFARCTION = "D3-15100";

    public static final String SNOMED_KIDNEY_NEOPLASM = "D7-F0113";

    public static final String SNOMED_NECK_PAIN = "CT-81680005";

    public static final String SNOMED_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR = "CT-439958008";

    public static final String SNOMED_SCREENING_FOR_MALIGNANT_NEOPLASM_OF_BREAST = "CT-268547008";

    public static final String SNOMED_ALCOHOL_ABUSE = "CT-15167005";

    public static final String SNOMED_TETANUS_VACCINATION = "CT-127786006";

    public static final String SNOMED_TRANSIENT_ISCHEMIC_ATTACK = "D3-89502";

    public static final String SNOMED_TRANSPORTATION_BY_TAXI = "CT-715956002";

    public static final String SNOMED_TRANSPORTATION_TO_HOME = "CT-710351004";

    public static final String SNOMED_VACCINATION_FOR_HUMAN_PAPILLOMAVIRUS = "CT-428570002";

    /**
     * This is a computed key like the smoking and diabetes keys, evaluated at class
     * initialization. It pairs SNOMED_HISTORY_OF_ANTICOAGULANT_THERAPY with the "none" token.
     */
    public static final String SNOMED_NO_ANTICOAGULANT_MEDICATION =
            DiseaseItem.computeItemKey(SNOMED_HISTORY_OF_ANTICOAGULANT_THERAPY, SNOMED_TREATMENT_NONE);

    // Tasks Health Care Pathway

    public static final TaskRef TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING = new TaskRef(SNOMED_FASTING_BLOOD_GLUCOSE_MEASUREMENT, SNOMED_DIABETES_SCREENING);

    /**
     * Shares its first code with TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING and
     * differs only in the second code. Only the screening variant is in
     * GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK.
     */
    public static final TaskRef TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETIC_MONITORING = new TaskRef(SNOMED_FASTING_BLOOD_GLUCOSE_MEASUREMENT, SnomedCtCodes.SNOMED_DIABETIC_MONITORING);

    /**
     * Uses the same second code as the fasting glucose monitoring task. It is not included in the
     * general pathway list.
     */
    public static final TaskRef TASK_HEMOGLOBIN_A1C_MEASUREMENT_DIABETIC_MONITORING = new TaskRef(SNOMED_HEMOGLOBIN_A1C_MEASUREMENT, SnomedCtCodes.SNOMED_DIABETIC_MONITORING);

    /**
     * Shares its second code with TASK_MAMMOGRAPHY_CANCER_SCREENING. Only the mammography task is
     * in the general pathway list, so iterating that list never yields this one.
     */
    public static final TaskRef TASK_BREAST_SELF_EXAMINATION_CANCER_SCREENING = new TaskRef(SNOMED_BREAST_SELF_EXAMINATION, SNOMED_SCREENING_FOR_MALIGNANT_NEOPLASM_OF_BREAST);

    /**
     * Not in GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK, so it is reachable only through this
     * field.
     */
    public static final TaskRef TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING = new TaskRef(SNOMED_TESTICULAR_SELF_EXAMINATION, SNOMED_SUSPECTED_TESTICULAR_CANCER);

    public static final TaskRef TASK_MAMMOGRAPHY_CANCER_SCREENING = new TaskRef(SNOMED_MAMMOGRAPHY, SNOMED_SCREENING_FOR_MALIGNANT_NEOPLASM_OF_BREAST);

    /**
     * This task and the cervical smear repeat task below share SNOMED_CERVICAL_NEOPLASIA_SCREENING
     * as their second code, and both are in the general list.
     */
    public static final TaskRef TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING = new TaskRef(SNOMED_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR, SNOMED_CERVICAL_NEOPLASIA_SCREENING);

    public static final TaskRef TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING = new TaskRef(SNOMED_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT, SNOMED_CERVICAL_NEOPLASIA_SCREENING);

    /**
     * Shares its second code with TASK_COLONOSCOPY_CANCER_SCREENING. Only the colonoscopy task is
     * in the general list.
     */
    public static final TaskRef TASK_HEMOCCULT_CANCER_SCREENING = new TaskRef(SNOMED_HEMOCCULT, SNOMED_MALIGNANT_TUMOR_OF_LARGE_INTESTINE);

    /**
     * Built from SNOMED_LDL_MEASUREMENT, not SNOMED_LDL.
     */
    public static final TaskRef TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING = new TaskRef(SNOMED_LDL_MEASUREMENT, SnomedCtCodes.SNOMED_CHOLESTEROL_SCREENING);

    public static final TaskRef TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING = new TaskRef(SnomedCtCodes.SNOMED_BLOOD_PRESSURE_TAKING, SnomedCtCodes.SNOMED_HYPERTENSION_SCREENING);

    public static final TaskRef TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER = new TaskRef(SNOMED_BOOSTER_TETANUS_VACCINATION, SNOMED_REQUIRES_TETANUS_BOOSTER);

    public static final TaskRef TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING = new TaskRef(SNOMED_OPHTHALMIC_EXAMINATION, SNOMED_VISION_SCREENING);

    /**
     * The second code here, SNOMED_HERPES_ZOSTER_VACCINATION_GIVEN, is one of the long-tail "CT-"
     * values.
     */
    public static final TaskRef TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN = new TaskRef(SNOMED_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE, SnomedCtCodes.SNOMED_HERPES_ZOSTER_VACCINATION_GIVEN);

    /**
     * This task must stay declared above GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK. The list
     * names it in qualified form, SnomedCtCodes.TASK_COLONOSCOPY_CANCER_SCREENING, which still
     * compiles if the list is moved higher and would then read null, because static fields are
     * initialized in declaration order.
     */
    public static final TaskRef TASK_COLONOSCOPY_CANCER_SCREENING = new TaskRef(SNOMED_COLONOSCOPY, SNOMED_MALIGNANT_TUMOR_OF_LARGE_INTESTINE);

    /**
     * Holds ten of the fifteen TaskRef constants, in the order written here. Lists.newArrayList
     * returns an ordinary mutable ArrayList that accepts nulls. Because the field is static and
     * shared, any add or remove by one caller is seen by every other caller for the life of the
     * process. The fasting monitoring, HbA1c, breast and testicular self-examination, and
     * hemoccult tasks are not included.
     */
    public static final List<TaskRef> GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK = Lists.newArrayList(
            SnomedCtCodes.TASK_COLONOSCOPY_CANCER_SCREENING,
            TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER,
            TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING,
            TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING,
            TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING,
            SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN,
            TASK_MAMMOGRAPHY_CANCER_SCREENING,
            TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING,
            TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING,
            TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING
    );

    // Surgery Tasks

    public static final Function<SurgeryPurpose,TaskRef> SURGERY_PREADMISSION_ASSESSMENT_RECORD_PREOPERATIVE = purpose -> new TaskRef(SNOMED_PREADMISSION_ASSESSMENT_RECORD, purpose.snomed);
    /**
     * Each call to apply builds a new TaskRef with a fixed first code and the given purpose's
     * snomed field as the second code. The second code takes the same position as in the pathway
     * TaskRefs above. A null purpose throws NullPointerException when the field is read, and the
     * TaskRef gets whatever snomed value the purpose holds at that moment. These are Guava
     * Function objects, so callers use apply on that interface.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_ANAESTHESIA_CONSULTATION_PREOPERATIVE = purpose -> new TaskRef(SNOMED_ANAESTHESIA_CONSULTATION, purpose.snomed);
    /**
     * Same pattern, with SNOMED_TRANSPORTATION_TO_HOME as the fixed code.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TRANSPORTATION_TO_HOME_PREOPERATIVE = purpose -> new TaskRef(SNOMED_TRANSPORTATION_TO_HOME, purpose.snomed);
    /**
     * Same pattern, with SNOMED_PREADMISSION_ASSESSMENT_FOR_AMBULATORY_SURGERY as the fixed code.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_PREADMISSION_ASSESSMENT_FOR_AMBULATORY_SURGERY_PREOPERATIVE = purpose -> new TaskRef(SNOMED_PREADMISSION_ASSESSMENT_FOR_AMBULATORY_SURGERY, purpose.snomed);
    /**
     * Its fixed code is also the base of SNOMED_NO_ANTICOAGULANT_MEDICATION.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_HISTORY_OF_ANTICOAGULANT_THERAPY_PREOPERATIVE = purpose -> new TaskRef(SNOMED_HISTORY_OF_ANTICOAGULANT_THERAPY, purpose.snomed);
    /**
     * Uses SNOMED_PROVISION_OF_TAXI, not SNOMED_TRANSPORTATION_BY_TAXI; the two are different
     * strings.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_PROVISION_OF_TAXI_PREOPERATIVE = purpose -> new TaskRef(SNOMED_PROVISION_OF_TAXI, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY_PREOPERATIVE = purpose -> new TaskRef(SNOMED_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY, purpose.snomed);
    /**
     * Same pattern, with SNOMED_URINALYSIS_BACTERIURIA as the fixed code.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_URINALYSIS_BACTERIURIA_PREOPERATIVE = purpose -> new TaskRef(SNOMED_URINALYSIS_BACTERIURIA, purpose.snomed);
    /**
     * This function is not a member of hospitalCarePathWayTasks, so code that iterates that set
     * never produces this TaskRef.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_SNOMED_CARDIAC_ASSESSMENT_PREOPERATIVE = purpose -> new TaskRef(SNOMED_CARDIAC_ASSESSMENT, purpose.snomed);
    /**
     * This function is also absent from hospitalCarePathWayTasks. It is reachable only through
     * this field.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_BLOOD_SPECIMEN_CARE_ASSESSMENT_PREOPERATIVE = purpose -> new TaskRef(SNOMED_BLOOD_SPECIMEN_CARE_ASSESSMENT, purpose.snomed);

    /**
     * This group and the two functions after it are in hospitalCarePathWayTasks, and each builds
     * its TaskRef the same way as the preoperative ones.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_SEEN_BY_DENTAL_SURGEON = purpose -> new TaskRef(SNOMED_SEEN_BY_DENTAL_SURGERON, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_DENTAL_PANORAMIC = purpose -> new TaskRef(SNOMED_DENTAL_PANORAMIC, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_DIAGNOSTIC_RADIOGRAPHY_OF_HIP_PROCEDURE = purpose -> new TaskRef(SNOMED_DIAGNOSTIC_RADIOGRAPHY_OF_HIP_BILATERAL_PROCEDURE, purpose.snomed);
    /**
     * Same pattern; the extra space inside the call has no effect.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_PROVISION_OF_LONG_CANE_PROCEDURE = purpose -> new TaskRef( SNOMED_PROVISION_OF_LONG_CANE, purpose.snomed);

    /**
     * These functions are all listed in hospitalCarePathWayTasks; each pairs its own fixed code
     * with purpose.snomed.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_DISCHARGE_FROM_HOSPITAL = purpose -> new TaskRef(SNOMED_DISCHARGE_FROM_HOSPITAL, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TASK_TEMPERATURE_TAKING_POSTOPERATIVE = purpose -> new TaskRef(SNOMED_TEMPERATURE_TAKING, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TASK_PAIN_EVALUATING_POSTOPERATIVE = purpose -> new TaskRef(SNOMED_PAIN_EVALUATING, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_HOME_CARE_BY_VISITING_NURSE = purpose -> new TaskRef(SNOMED_HOME_CARE_BY_VISITING_NURSE, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_DISTRICT_NURSE_INITIAL_VISIT = purpose -> new TaskRef(SNOMED_DISTRICT_NURSE_INITIAL_VISIT, purpose.snomed);
    /**
     * The fixed code is SNOMED_PHYSICAL_MEDICINE_INITIAL_EXAMINATION, whatever the field name
     * says.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_PHYSIOTHERAPIST_INITIAL_EXAMINATION = purpose -> new TaskRef(SNOMED_PHYSICAL_MEDICINE_INITIAL_EXAMINATION, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_RADIOLOGICAL_POSTOPERATIVE_CONTROL = purpose -> new TaskRef(SNOMED_RADIOLOGICAL_POSTOPERATIVE_CONTROL, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_POSTOPERATIVE_FOLLOW_UP_VISIT = purpose -> new TaskRef(SNOMED_POSTOPERATIVE_FOLLOW_UP_VISIT, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_ADMINISTRATION_OF_POSTOPERATIVE_TREATMENT = purpose -> new TaskRef(SNOMED_ADMINISTRATION_OF_POSTOPERATIVE_TREATMENT, purpose.snomed);
    /**
     * Because its fixed code equals SNOMED_POST_SURGICAL_SCAR_FINDING, the TaskRefs it builds
     * carry that same text.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TASK_SCAR_TRACKING = purpose -> new TaskRef(SNOMED_SCAR_TRACKING, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TASK_REMOVAL_OF_URINARY_CATHETER_POSTOPERATIVE = purpose -> new TaskRef(SNOMED_REMOVAL_OF_URINARY_CATHETER, purpose.snomed);
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TASK_APPLICATION_OF_ANTITHROMBOEMBOLIC_STOCKINGS_POSTOPERATIVE = purpose -> new TaskRef(SNOMED_APPLICATION_OF_ANTITHROMBOEMBOLIC_STOCKINGS, purpose.snomed);
    /**
     * This is the last function declared, and it must stay above hospitalCarePathWayTasks: a
     * simple-name reference to a later static field is a compile error.
     */
    public static final Function<SurgeryPurpose,TaskRef> SURGERY_TASK_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION_POSTOPERATIVE = purpose -> new TaskRef(SNOMED_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION, purpose.snomed);

    /**
     * Contains twenty-five of the twenty-seven surgery functions. The cardiac assessment and blood
     * specimen functions are left out. ImmutableSet keeps the order written here when iterated and
     * throws NullPointerException on a null element, so moving this field above the functions it
     * names fails to compile. Lambdas do not override equals, so membership is by object identity:
     * a new lambda with the same body is not found in the set.
     */
    public static final Set<Function<SurgeryPurpose,TaskRef>> hospitalCarePathWayTasks = ImmutableSet.of(
            SURGERY_ANAESTHESIA_CONSULTATION_PREOPERATIVE,
            SURGERY_DIAGNOSTIC_RADIOGRAPHY_OF_HIP_PROCEDURE,
            SURGERY_PREADMISSION_ASSESSMENT_RECORD_PREOPERATIVE,
            SURGERY_PREADMISSION_ASSESSMENT_FOR_AMBULATORY_SURGERY_PREOPERATIVE,
            SURGERY_TRANSPORTATION_TO_HOME_PREOPERATIVE,
            SURGERY_HISTORY_OF_ANTICOAGULANT_THERAPY_PREOPERATIVE,
            SURGERY_PROVISION_OF_TAXI_PREOPERATIVE,
            SURGERY_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY_PREOPERATIVE,
            SURGERY_URINALYSIS_BACTERIURIA_PREOPERATIVE,
            SURGERY_SEEN_BY_DENTAL_SURGEON,
            SURGERY_DENTAL_PANORAMIC,
            SURGERY_PROVISION_OF_LONG_CANE_PROCEDURE,
            SURGERY_DISCHARGE_FROM_HOSPITAL,
            SURGERY_TASK_TEMPERATURE_TAKING_POSTOPERATIVE,
            SURGERY_TASK_PAIN_EVALUATING_POSTOPERATIVE,
            SURGERY_HOME_CARE_BY_VISITING_NURSE,
            SURGERY_DISTRICT_NURSE_INITIAL_VISIT,
            SURGERY_PHYSIOTHERAPIST_INITIAL_EXAMINATION,
            SURGERY_POSTOPERATIVE_FOLLOW_UP_VISIT,
            SURGERY_RADIOLOGICAL_POSTOPERATIVE_CONTROL,
            SURGERY_ADMINISTRATION_OF_POSTOPERATIVE_TREATMENT,
            SURGERY_TASK_SCAR_TRACKING,
            SURGERY_TASK_REMOVAL_OF_URINARY_CATHETER_POSTOPERATIVE,
            SURGERY_TASK_APPLICATION_OF_ANTITHROMBOEMBOLIC_STOCKINGS_POSTOPERATIVE,
            SURGERY_TASK_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION_POSTOPERATIVE
    );

}
