/*
 * Builds a fixed catalogue of SNOMED entries for an emergency care summary once, when the class is
 * first initialised. Each entry is a SnomedRes holding a code string and Android string resource
 * ids for a label and a description. Entries go into per-topic LinkedHashMaps keyed by a string,
 * so iteration follows insertion order. The eight medical-history sub-maps are copied into one
 * medical-history map and are also exposed by category through medhistCategoryMap. The seven
 * top-level groups are exposed by category through emCaSummCategoryMap and copied into
 * allEmCaSummSnomedMap. Order inside the static block matters: each putAll copies only the entries
 * present at that moment, so a map must be filled before it is merged.
 */
package com.zalronor.android.common.snomed;

import com.zalronor.android.R;
import com.zalronor.android.emergency_care_summary.EmCaSummCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state. Every collection has a final reference but stays mutable, and all of
 * them are filled by the static initializer below. Because the JVM finishes class initialisation
 * before any field is read, callers always see fully built maps. A caller that mutates a group map
 * changes what emCaSummCategoryMap shows, since that map holds references, but does not change the
 * merged copies.
 */
public class EmCaSummConstants {

	/**
	 * Union of all seven top-level groups, filled last by putAll copies. Being a copy, it does not
	 * follow later changes to the group maps. It also drops group membership, so knowing which
	 * category an entry came from needs emCaSummCategoryMap instead.
	 */
	public static final Map<String, SnomedRes> allEmCaSummSnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping string value to snomed for allergies
	public static final Map<String, SnomedRes> allergiesSnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping string value to snomed for surgical history
	public static final Map<String, SnomedRes> surgicalHistorySnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping string value to snomed for medical history
	public static final Map<String, SnomedRes> medicalHistorySnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping categorie value to children snomed map
	public static final Map<EmCaSummCategory, Map<String, SnomedRes>> medhistCategoryMap = new LinkedHashMap<EmCaSummCategory, Map<String, SnomedRes>>();
	// A Map that provides a mapping for blood disorders
	public static final Map<String, SnomedRes> medhistBloodDisorderMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for cardiovascular
	public static final Map<String, SnomedRes> medhistCardiovascularMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for pulmonary
	public static final Map<String, SnomedRes> medhistPulmonaryMap = new LinkedHashMap<String, SnomedRes>();	
	// A Map that provides a mapping for endocrine
	public static final Map<String, SnomedRes> medhistEndocrineMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for neurological
	public static final Map<String, SnomedRes> medhistNeurologicalMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for viral infection
	public static final Map<String, SnomedRes> medhistViralInfectionMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for parasitic
	public static final Map<String, SnomedRes> medhistParsiticMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for other medhist
	public static final Map<String, SnomedRes> medhistOtherMap = new LinkedHashMap<String, SnomedRes>();
	// A Map with tumors
	public static final Map<String, SnomedRes> cancerSnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map with medication
	public static final Map<String, SnomedRes> medicationSnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map with blood group
	public static final Map<String, SnomedRes> bloodGroupSnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping for organ donation
	public static final Map<String, SnomedRes> organDonationSnomedMap = new LinkedHashMap<String, SnomedRes>();
	// A Map that provides a mapping categorie value to child map
	public static final Map<EmCaSummCategory, Map<String, SnomedRes>> emCaSummCategoryMap = new LinkedHashMap<EmCaSummCategory, Map<String, SnomedRes>>();
	/** List that contains all the SNOMED codes who need an aditionnal specification. 
	 * This applied for final sub level (2nd level of the tree)*/
	public static final List<String> needSpecificationList = new ArrayList<String>();

	static {		
		// List the SNOMED codes who need an aditionnal specification
		// -----------------------------------------------------
		needSpecificationList.add("CT-416098002");
		// -----------------------------------------------------
		// Group A: ALLERGIES
		//------------------------------------------------
		allergiesSnomedMap.put("DF-10074",
			                   new SnomedRes("DF-10074", R.string.snomed_penicillins, R.string.snomed_penicillins_description));
		// In allergy entries, and in most entries below, the map key is the same string as the
		// first SnomedRes argument. A lookup by a stored code therefore returns its own entry. The
		// insertion order here is the order in which the ALLERGIES group iterates.
		allergiesSnomedMap.put("CT-294915005",
                               new SnomedRes("CT-294915005", R.string.snomed_iodin, R.string.snomed_iodin_description));
		allergiesSnomedMap.put("CT-293718005",
                               new SnomedRes("CT-293718005", R.string.snomed_local_anaesthetics, R.string.snomed_local_anaesthetics_description));
		allergiesSnomedMap.put("DF-10072",
                               new SnomedRes("DF-10072", R.string.snomed_sulphamides, R.string.snomed_sulphamides_description));
		allergiesSnomedMap.put("CT-293610009",
                               new SnomedRes("CT-293610009", R.string.snomed_anti_inflammatory_drugs, R.string.snomed_anti_inflammatory_drugs_description));
		// Food allergens share this map with drug allergens. Nothing in the key or the constructor
		// call separates the two kinds; only the label and description resources differ.
		allergiesSnomedMap.put("D5-47100",
                               new SnomedRes("D5-47100", R.string.snomed_gluten, R.string.snomed_gluten_description));
		allergiesSnomedMap.put("D5-00311",
                               new SnomedRes("D5-00311", R.string.snomed_peanuts, R.string.snomed_peanuts_description));
		allergiesSnomedMap.put("CT-293585002",
                               new SnomedRes("CT-293585002", R.string.snomed_aspirin, R.string.snomed_aspirin_description));
		allergiesSnomedMap.put("CT-406779004",
                               new SnomedRes("CT-406779004", R.string.snomed_curare, R.string.snomed_curare_description));
		// This last allergy key is the only code in needSpecificationList, so it is the one
		// allergy flagged as needing an additional specification. Because it is put last, it
		// iterates after all the named allergens.
		allergiesSnomedMap.put("CT-416098002",
                               new SnomedRes("CT-416098002", R.string.snomed_other, R.string.snomed_other_description));
		
		// Group B: SURGICAL HISTORY
		//------------------------------------------------
		surgicalHistorySnomedMap.put("P1-31510",
                               new SnomedRes("P1-31510", R.string.snomed_pacemaker, R.string.snomed_pacemaker_description));
		// Surgical entries use the three-argument SnomedRes constructor, as allergy and
		// medical-history entries do. Tumor, treatment, blood group and organ donation entries
		// instead pass an extra trailing 0.
		surgicalHistorySnomedMap.put("P1-3157D",
                               new SnomedRes("P1-3157D", R.string.snomed_implantable_defibrillator, R.string.snomed_implantable_defibrillator_description));
		surgicalHistorySnomedMap.put("P1-32500",
                               new SnomedRes("P1-32500", R.string.snomed_valvular_replacement, R.string.snomed_valvular_replacement_description));
		surgicalHistorySnomedMap.put("P1-33840",
                               new SnomedRes("P1-33840", R.string.snomed_coronary_by_pass, R.string.snomed_coronary_by_pass_description));
		surgicalHistorySnomedMap.put("P1-34909",
                               new SnomedRes("P1-34909", R.string.snomed_femoral_by_pass, R.string.snomed_femoral_by_pass_description));
		surgicalHistorySnomedMap.put("P1-05550",
                               new SnomedRes("P1-05550", R.string.snomed_stent, R.string.snomed_stent_description));
		surgicalHistorySnomedMap.put("P1-5B000",
                               new SnomedRes("P1-5B000", R.string.snomed_liver_surgery, R.string.snomed_liver_surgery_description));
		surgicalHistorySnomedMap.put("P1-5C330",
                               new SnomedRes("P1-5C330", R.string.snomed_cholecystectomy, R.string.snomed_cholecystectomy_description));
		// This code's prefix differs from the P1 codes around it, but it still belongs to the
		// surgical group. Group membership comes only from the map an entry is put into, never
		// from the code's text.
		surgicalHistorySnomedMap.put("D5-46100",
                               new SnomedRes("D5-46100", R.string.snomed_appendectomy, R.string.snomed_appendectomy_description));
		surgicalHistorySnomedMap.put("P1-57330",
                               new SnomedRes("P1-57330", R.string.snomed_colectomy, R.string.snomed_colectomy_description));
		surgicalHistorySnomedMap.put("P1-67310",
                               new SnomedRes("P1-67310", R.string.snomed_splenectomy, R.string.snomed_splenectomy_description));
		// Partial and total gastrectomy share the base code P1-55331. The |02 and |01 suffixes
		// keep both the keys and the stored codes distinct. Without them, the second put would
		// replace the first value under one key, and the map would hold one fewer entry.
		surgicalHistorySnomedMap.put("P1-55331|02",
                               new SnomedRes("P1-55331|02", R.string.snomed_partial_gastrectomy, R.string.snomed_partial_gastrectomy_description));
		surgicalHistorySnomedMap.put("P1-55331|01",
                               new SnomedRes("P1-55331|01", R.string.snomed_total_gastrectomy, R.string.snomed_total_gastrectomy_description));
		surgicalHistorySnomedMap.put("P1-83350",
                               new SnomedRes("P1-83350", R.string.snomed_hysterectomy, R.string.snomed_hysterectomy_description));
		// The |left and |right suffixes mark the side. In this pair the base codes already differ
		// (P1-28350 and P1-28330). The nephrectomy pair below shares P1-71340 and relies on the
		// suffix alone to stay unique.
		surgicalHistorySnomedMap.put("P1-28350|left",
                               new SnomedRes("P1-28350|left", R.string.snomed_total_or_partial_left_pneumonectomy, R.string.snomed_total_or_partial_left_pneumonectomy_description));
		surgicalHistorySnomedMap.put("P1-28330|right",
                               new SnomedRes("P1-28330|right", R.string.snomed_total_or_partial_right_pneumonectomy, R.string.snomed_total_or_partial_right_pneumonectomy_description));
		surgicalHistorySnomedMap.put("P1-74340",
                               new SnomedRes("P1-74340", R.string.snomed_cystectomy, R.string.snomed_cystectomy_description));
		surgicalHistorySnomedMap.put("P1-71340|left",
                               new SnomedRes("P1-71340|left", R.string.snomed_total_left_nephrectomy, R.string.snomed_total_left_nephrectomy_description));
		surgicalHistorySnomedMap.put("P1-71340|right",
                               new SnomedRes("P1-71340|right", R.string.snomed_total_right_nephrectomy, R.string.snomed_total_right_nephrectomy_description));
		surgicalHistorySnomedMap.put("P1-30864",
                               new SnomedRes("P1-30864", R.string.snomed_arteriovenous_fistula, R.string.snomed_arteriovenous_fistula_description));
		surgicalHistorySnomedMap.put("P1-5BD10",
                               new SnomedRes("P1-5BD10", R.string.snomed_liver_transplant, R.string.snomed_liver_transplant_description));
		surgicalHistorySnomedMap.put("P1-71D00",
                               new SnomedRes("P1-71D00", R.string.snomed_kidney_transplant, R.string.snomed_kidney_transplant_description));
		surgicalHistorySnomedMap.put("P1-31D00",
                               new SnomedRes("P1-31D00", R.string.snomed_heart_transplant, R.string.snomed_heart_transplant_description));
		surgicalHistorySnomedMap.put("P1-31402",
                               new SnomedRes("P1-31402", R.string.snomed_heart_and_lung_transplant, R.string.snomed_heart_and_lung_transplant_description));
		surgicalHistorySnomedMap.put("P1-28D00",
                               new SnomedRes("P1-28D00", R.string.snomed_lung_transplant, R.string.snomed_lung_transplant_description));
		// Last surgical entry, giving 26 distinct keys in this group. The count assumes no key
		// repeats, since a repeated key would leave one entry, not two.
		surgicalHistorySnomedMap.put("P1-67D40",
                               new SnomedRes("P1-67D40", R.string.snomed_bone_marrow_transplant, R.string.snomed_bone_marrow_transplant_description));
		
		// Group C: MEDICAL HISTORY
		//------------------------------------------------
		
		medhistBloodDisorderMap.put("DC-63100",
                               new SnomedRes("DC-63100", R.string.snomed_haemophilia, R.string.snomed_haemophilia_description));
		// Medical-history entries are first split across eight sub-maps, one per category. They
		// are merged into medicalHistorySnomedMap only after all eight are filled, because putAll
		// copies only what exists when it runs.
		medhistBloodDisorderMap.put("DC-61010",
                               new SnomedRes("DC-61010", R.string.snomed_thrombocytopenia, R.string.snomed_thrombocytopenia_description));
		
		// This insertion order becomes the iteration order both inside this sub-map and inside the
		// cardiovascular run of the merged medical-history map.
		medhistCardiovascularMap.put("D3-13210",
                               new SnomedRes("D3-13210", R.string.snomed_coronary_artery_disease, R.string.snomed_coronary_artery_disease_description));
		medhistCardiovascularMap.put("D3-10800",
                               new SnomedRes("D3-10800", R.string.snomed_valvulopathy, R.string.snomed_valvulopathy_description));
		medhistCardiovascularMap.put("D3-16000",
                               new SnomedRes("D3-16000", R.string.snomed_heart_failure, R.string.snomed_heart_failure_description));
		medhistCardiovascularMap.put("D3-02000",
                               new SnomedRes("D3-02000", R.string.snomed_high_blood_pressure, R.string.snomed_high_blood_pressure_description));
		medhistCardiovascularMap.put("D3-30010",
                               new SnomedRes("D3-30010", R.string.snomed_rhythm_disorders, R.string.snomed_rhythm_disorders_description));
		medhistCardiovascularMap.put("D3-30A00",
                               new SnomedRes("D3-30A00", R.string.snomed_severe_conduction_disorders, R.string.snomed_severe_conduction_disorders_description));
		medhistCardiovascularMap.put("D3-83320",
                               new SnomedRes("D3-83320", R.string.snomed_thoracic_aorta_aneurysm, R.string.snomed_thoracic_aorta_aneurysm_description));
		medhistCardiovascularMap.put("D3-83340",
                               new SnomedRes("D3-83340", R.string.snomed_abdominal_aorta__aneurysm, R.string.snomed_abdominal_aorta__aneurysm_description));
		medhistCardiovascularMap.put("D3-12000",
                               new SnomedRes("D3-12000", R.string.snomed_myocardial_angina, R.string.snomed_myocardial_angina_description));
		medhistCardiovascularMap.put("D3-15100",
                               new SnomedRes("D3-15100", R.string.snomed_infarction, R.string.snomed_infarction_description));
		medhistCardiovascularMap.put("D3-83510",
                               new SnomedRes("D3-83510", R.string.snomed_clogged_arteries_carotid, R.string.snomed_clogged_arteries_carotid_description));
		
		// The third pulmonary code has a D3 prefix like the cardiovascular codes, yet it is filed
		// as pulmonary. Its category is decided by which sub-map receives it, and
		// medhistCategoryMap reports it as MEDHIST_PULMONARY.
		medhistPulmonaryMap.put("D2-51000",
                               new SnomedRes("D2-51000", R.string.snomed_asthma, R.string.snomed_asthma_description));
		medhistPulmonaryMap.put("D2-60200",
                               new SnomedRes("D2-60200", R.string.snomed_chronic_respiratory_failure, R.string.snomed_chronic_respiratory_failure_description));
		medhistPulmonaryMap.put("D3-40230",
                               new SnomedRes("D3-40230", R.string.snomed_pulmonory_embolism, R.string.snomed_pulmonory_embolism_description));
		
		// Diabetes entries are keyed by SnomedCtCodes constants rather than by their codes. Here
		// the map key and the stored SnomedRes code differ: the key is the constant and the code
		// is DB-61010. A lookup must therefore use the constant to reach this entry.
		medhistEndocrineMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE1_W_INSULIN,
                               new SnomedRes("DB-61010", R.string.snomed_diabetes_type1, R.string.snomed_diabetes_type1_description));
		// The three type-2 entries share code DB-61030 and the same description resource. They
		// differ only in key and label resource, so only the key can tell the treatment variants
		// apart. Searching the values by code would find three matches.
		medhistEndocrineMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_NONE,
                               new SnomedRes("DB-61030", R.string.personal_medical_history_diabetes_not_treated, R.string.snomed_diabetes_type2_description));
		medhistEndocrineMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_WO_INSULIN,
                               new SnomedRes("DB-61030", R.string.personal_medical_history_diabetes_treated_without_insulin, R.string.snomed_diabetes_type2_description));
		medhistEndocrineMap.put(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_W_INSULIN,
                               new SnomedRes("DB-61030", R.string.personal_medical_history_diabetes_treated_with_insulin, R.string.snomed_diabetes_type2_description));
		// From here the endocrine map returns to the key-equals-code pattern. It holds eight
		// entries in all, four of them diabetes variants.
		medhistEndocrineMap.put("D6-60010",
                               new SnomedRes("D6-60010", R.string.snomed_blood_cholesterol, R.string.snomed_blood_cholesterol_description));
		medhistEndocrineMap.put("DB-80400",
                               new SnomedRes("DB-80400", R.string.snomed_hypothyroidism, R.string.snomed_hypothyroidism_description));
		medhistEndocrineMap.put("DB-80200",
                               new SnomedRes("DB-80200", R.string.snomed_hyperthyroidism, R.string.snomed_hyperthyroidism_description));
		medhistEndocrineMap.put("DB-70600",
                               new SnomedRes("DB-70600", R.string.snomed_adrenocortical_insufficiency, R.string.snomed_adrenocortical_insufficiency_description));
		
		// Like the pulmonary group, this sub-map holds codes with a D3 prefix, the stroke and
		// transient attack entries. They are listed under MEDHIST_NEUROLOGICAL only because they
		// are put here.
		medhistNeurologicalMap.put("DA-30000",
                               new SnomedRes("DA-30000", R.string.snomed_epilepsy, R.string.snomed_epilepsy_description));
		medhistNeurologicalMap.put("DA-50104",
                               new SnomedRes("DA-50104", R.string.snomed_myasthenia, R.string.snomed_myasthenia_description));
		medhistNeurologicalMap.put("D3-89550",
                               new SnomedRes("D3-89550", R.string.snomed_ischemic_stroke, R.string.snomed_ischemic_stroke_description));
		medhistNeurologicalMap.put("D3-89502",
                               new SnomedRes("D3-89502", R.string.snomed_transient_ischemic_attack, R.string.snomed_transient_ischemic_attack_description));
		medhistNeurologicalMap.put("DA-25010",
                               new SnomedRes("DA-25010", R.string.snomed_multiple_sclerosis, R.string.snomed_multiple_sclerosis_description));
		medhistNeurologicalMap.put("DA-38000",
                               new SnomedRes("DA-38000", R.string.snomed_migraine, R.string.snomed_migraine_description));
		
		// Like every other sub-map, this one is shared by reference with medhistCategoryMap. A
		// change made to it later would show through that category map but not through the merged
		// medical-history map or allEmCaSummSnomedMap.
		medhistViralInfectionMap.put("DE-38010",
                               new SnomedRes("DE-38010", R.string.snomed_infection_hepatitis_b, R.string.snomed_infection_hepatitis_b_description));
		medhistViralInfectionMap.put("DE-38100",
                               new SnomedRes("DE-38100", R.string.snomed_infection_hepatitis_c, R.string.snomed_infection_hepatitis_c_description));
		medhistViralInfectionMap.put("DE-36300",
                               new SnomedRes("DE-36300", R.string.snomed_infection_vih, R.string.snomed_infection_vih_description));
		
		// The parasitic sub-map holds a single entry. It is still a map of its own, so that
		// medhistCategoryMap can give MEDHIST_PARASITIC its own child map just like the larger
		// categories.
		medhistParsiticMap.put("DE-54000",
                               new SnomedRes("DE-54000", R.string.snomed_malaria, R.string.snomed_malaria_description));
		
		medhistOtherMap.put("DA-73000",
                               new SnomedRes("DA-73000", R.string.snomed_glaucoma, R.string.snomed_glaucoma_description));
		medhistOtherMap.put("DA-71020",
                               new SnomedRes("DA-71020", R.string.snomed_severe_retinopathy, R.string.snomed_severe_retinopathy_description));
		// A P2-prefixed code sits among the D-prefixed ones in the "other" sub-map. The treatment
		// group below also mixes P2 and C prefixes, so code prefixes are not a reliable way to
		// find an entry's group.
		medhistOtherMap.put("P2-68000",
                               new SnomedRes("P2-68000", R.string.snomed_transfusive_history, R.string.snomed_transfusive_history_description));
		medhistOtherMap.put("DD-64B00",
                               new SnomedRes("DD-64B00", R.string.snomed_malignant_hyperthermia, R.string.snomed_malignant_hyperthermia_description));
		// The two mydriasis entries share base code DA-72814 and depend on the |left and |right
		// suffixes to stay separate. With equal keys, the right-side put would replace the
		// left-side value.
		medhistOtherMap.put("DA-72814|left",
                               new SnomedRes("DA-72814|left", R.string.snomed_chronic_left_mydriasis, R.string.snomed_chronic_left_mydriasis_description));
		medhistOtherMap.put("DA-72814|right",
                               new SnomedRes("DA-72814|right", R.string.snomed_chronic_right_mydriasis, R.string.snomed_chronic_right_mydriasis_description));
		medhistOtherMap.put("DA-95400",
                               new SnomedRes("DA-95400", R.string.snomed_deaf_muteness, R.string.snomed_deaf_muteness_description));
		medhistOtherMap.put("D5-81100",
                               new SnomedRes("D5-81100", R.string.snomed_hepatic_insufficiency, R.string.snomed_hepatic_insufficiency_description));
		medhistOtherMap.put("D5-32100",
                               new SnomedRes("D5-32100", R.string.snomed_ulcerative_disease, R.string.snomed_ulcerative_disease_description));
		// Last "other" entry. This sub-map holds ten entries and is the last one merged into the
		// medical-history map.
		medhistOtherMap.put("D7-11010",
                               new SnomedRes("D7-11010", R.string.snomed_renal_failure, R.string.snomed_renal_failure_description));
		
		// putAll copies the sub-maps in category order. A LinkedHashMap keeps each key where it
		// was first inserted, so the merged map iterates blood disorder, cardiovascular,
		// pulmonary, endocrine, neurological, viral, parasitic, then other. A key that appeared in
		// a later sub-map would take the later value without moving position.
		medicalHistorySnomedMap.putAll(medhistBloodDisorderMap);
		medicalHistorySnomedMap.putAll(medhistCardiovascularMap);
		medicalHistorySnomedMap.putAll(medhistPulmonaryMap);
		// Copies all eight endocrine entries, with the four diabetes variants still under their
		// SnomedCtCodes keys.
		medicalHistorySnomedMap.putAll(medhistEndocrineMap);
		medicalHistorySnomedMap.putAll(medhistNeurologicalMap);
		medicalHistorySnomedMap.putAll(medhistViralInfectionMap);
		medicalHistorySnomedMap.putAll(medhistParsiticMap);
		// After the last sub-map is copied, the merged map holds 2+11+3+8+6+3+1+10 = 44 entries,
		// provided the four SnomedCtCodes keys are distinct and match none of the other keys. From
		// here on it is a snapshot of the sub-maps.
		medicalHistorySnomedMap.putAll(medhistOtherMap);
			
		// Add the categories of some medical history
		medicalHistorySnomedMap.put("DB-61010",
				new SnomedRes("DB-61010", R.string.snomed_diabetes_type1, R.string.snomed_diabetes_type1_description));	
		// These two parent entries, keyed by their own codes, exist only in the merged map and
		// therefore in allEmCaSummSnomedMap. No child map in medhistCategoryMap contains them.
		// With them the merged map reaches 46 entries under the same assumption. If a
		// SnomedCtCodes key equals either string, this put replaces that entry's value in place.
		medicalHistorySnomedMap.put("DB-61030",
				new SnomedRes("DB-61030", R.string.snomed_diabetes_type2, R.string.snomed_diabetes_type2_description));	
		// Now we make all the subcategories medical history children slides available
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_BLOOD_DISORDER, medhistBloodDisorderMap);
		// The category map stores the sub-maps themselves, not copies. Its categories are put in
		// the same order as the merge above, so iterating it walks the categories in the same
		// sequence as the merged map.
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_CARDIOVASCULAR, medhistCardiovascularMap);
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_PULMONARY, medhistPulmonaryMap);
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_ENDOCRINE, medhistEndocrineMap);
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_NEUROLOGICAL, medhistNeurologicalMap);
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_VIRAL_INFECTION, medhistViralInfectionMap);
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_PARASITIC, medhistParsiticMap);
		// MEDHIST_OTHER is put last, so it is the last category reached when iterating.
		medhistCategoryMap.put(EmCaSummCategory.MEDHIST_OTHER, medhistOtherMap);
			
		// Group D: TUMOR
		//------------------------------------------------
		
		cancerSnomedMap.put("D0-F1003",
                               new SnomedRes("D0-F1003", R.string.snomed_melanoma, R.string.snomed_melanoma_description, 0));
		// Tumor entries, and all the groups after them, use the four-argument constructor with a
		// trailing 0. Keys still equal the stored codes, so lookups by code work as they do for
		// allergies.
		cancerSnomedMap.put("D1-F0003",
                               new SnomedRes("D1-F0003", R.string.snomed_bone_neoplasm, R.string.snomed_bone_neoplasm_description, 0));
		cancerSnomedMap.put("D2-F0013",
                               new SnomedRes("D2-F0013", R.string.snomed_orl_tumor, R.string.snomed_orl_tumor_description, 0));
		cancerSnomedMap.put("D2-F1103",
                               new SnomedRes("D2-F1103", R.string.snomed_lung_neoplasm, R.string.snomed_lung_neoplasm_description, 0));
		cancerSnomedMap.put("D2-F0501",
                               new SnomedRes("D2-F0501", R.string.snomed_larinx_cancer, R.string.snomed_larinx_cancer_description, 0));
		cancerSnomedMap.put("D5-F1003",
                               new SnomedRes("D5-F1003", R.string.snomed_esophagus_tumor, R.string.snomed_esophagus_tumor_description, 0));
		cancerSnomedMap.put("D5-F1103",
                               new SnomedRes("D5-F1103", R.string.snomed_stomach_neoplasm, R.string.snomed_stomach_neoplasm_description, 0));
		cancerSnomedMap.put("D5-F1303",
                               new SnomedRes("D5-F1303", R.string.snomed_large_intestin_neoplasm, R.string.snomed_large_intestin_neoplasm_description, 0));
		cancerSnomedMap.put("D5-F1323",
                               new SnomedRes("D5-F1323", R.string.snomed_cecum_neoplasm, R.string.snomed_cecum_neoplasm_description, 0));
		cancerSnomedMap.put("D5-F1403",
                               new SnomedRes("D5-F1403", R.string.snomed_rectum_neoplasm, R.string.snomed_rectum_neoplasm_description, 0));
		cancerSnomedMap.put("D5-F1503",
                               new SnomedRes("D5-F1503", R.string.snomed_liver_neoplasm, R.string.snomed_liver_neoplasm_description, 0));
		cancerSnomedMap.put("D5-F1433",
                               new SnomedRes("D5-F1433", R.string.snomed_anal_canal_tumor, R.string.snomed_anal_canal_tumor_description, 0));
		cancerSnomedMap.put("D5-F1523",
                               new SnomedRes("D5-F1523", R.string.snomed_intrahepatic_bile_ducts_neoplasm, R.string.snomed_intrahepatic_bile_ducts_neoplasm_description, 0));
		cancerSnomedMap.put("D5-F1703",
                               new SnomedRes("D5-F1703", R.string.snomed_pancreas_neoplasm, R.string.snomed_pancreas_neoplasm_description, 0));
		cancerSnomedMap.put("D7-F0113",
                               new SnomedRes("D7-F0113", R.string.snomed_kidney_neoplasm, R.string.snomed_kidney_neoplasm_description, 0));
		cancerSnomedMap.put("D7-F0203",
                               new SnomedRes("D7-F0203", R.string.snomed_urinary_blader_neoplasm, R.string.snomed_urinary_blader_neoplasm_description, 0));
		cancerSnomedMap.put("D7-F0403",
                               new SnomedRes("D7-F0403", R.string.snomed_testicle_tumor, R.string.snomed_testicle_tumor_description, 0));
		cancerSnomedMap.put("D7-F0463",
                               new SnomedRes("D7-F0463", R.string.snomed_prostate_neoplasm, R.string.snomed_prostate_neoplasm_description, 0));
		cancerSnomedMap.put("D7-F0513",
                               new SnomedRes("D7-F0513", R.string.snomed_uterus_tumor, R.string.snomed_uterus_tumor_description, 0));
		cancerSnomedMap.put("D7-F0563",
                               new SnomedRes("D7-F0563", R.string.snomed_cervix_neoplasm, R.string.snomed_cervix_neoplasm_description, 0));
		cancerSnomedMap.put("D7-F0803",
                               new SnomedRes("D7-F0803", R.string.snomed_female_breast_neoplasm, R.string.snomed_female_breast_neoplasm_description, 0));
		cancerSnomedMap.put("DA-F0103",
                               new SnomedRes("DA-F0103", R.string.snomed_brain_tumor, R.string.snomed_brain_tumor_description, 0));
		// Last tumor entry, giving 23 distinct keys in this group, iterated in the order written
		// here.
		cancerSnomedMap.put("DB-F0103",
                               new SnomedRes("DB-F0103", R.string.snomed_thyroid_gland_neoplasm, R.string.snomed_thyroid_gland_neoplasm_description, 0));		
		
		// CURRENT TREATMENT
		//------------------------------------------------
		medicationSnomedMap.put("C-A6540",
                               new SnomedRes("C-A6540", R.string.snomed_anticoagulant_heparins, R.string.snomed_anticoagulant_heparins_description, 0));
		// Current-treatment keys mix C-prefixed and P2-prefixed codes. Since a lookup is by exact
		// string, both kinds are found the same way in medicationSnomedMap.
		medicationSnomedMap.put("C-A6500",
                               new SnomedRes("C-A6500", R.string.snomed_anticoagulant_avk, R.string.snomed_anticoagulant_avk_description, 0));
		medicationSnomedMap.put("C-60320",
                               new SnomedRes("C-60320", R.string.snomed_platelet_aggregation_inhibiting, R.string.snomed_platelet_aggregation_inhibiting_description, 0));
		medicationSnomedMap.put("C-80110",
                               new SnomedRes("C-80110", R.string.snomed_antiarrhythmic, R.string.snomed_antiarrhythmic_description, 0));
		medicationSnomedMap.put("C-81100",
                               new SnomedRes("C-81100", R.string.snomed_antihypertensive, R.string.snomed_antihypertensive_description, 0));
		medicationSnomedMap.put("C-80322",
                               new SnomedRes("C-80322", R.string.snomed_digitalis_glycosides, R.string.snomed_digitalis_glycosides_description, 0));
		medicationSnomedMap.put("C-69500",
                               new SnomedRes("C-69500", R.string.snomed_bronchodilatator, R.string.snomed_bronchodilatator_description, 0));
		medicationSnomedMap.put("C-62100",
                               new SnomedRes("C-62100", R.string.snomed_tricyclic_antidepressant, R.string.snomed_tricyclic_antidepressant_description, 0));
		medicationSnomedMap.put("C-62400",
                               new SnomedRes("C-62400", R.string.snomed_mao_inhibitor, R.string.snomed_mao_inhibitor_description, 0));
		medicationSnomedMap.put("C-62611",
                               new SnomedRes("C-62611", R.string.snomed_neuroleptic, R.string.snomed_neuroleptic_description, 0));
		medicationSnomedMap.put("C-63C00",
                               new SnomedRes("C-63C00", R.string.snomed_mood_stabiliser, R.string.snomed_mood_stabiliser_description, 0));
		medicationSnomedMap.put("C-61000",
                               new SnomedRes("C-61000", R.string.snomed_antiepileptic, R.string.snomed_antiepileptic_description, 0));
		medicationSnomedMap.put("C-A0102",
                               new SnomedRes("C-A0102", R.string.snomed_cortisone, R.string.snomed_cortisone_description, 0));
		medicationSnomedMap.put("C-A1800",
                               new SnomedRes("C-A1800", R.string.snomed_thyroid_hormones, R.string.snomed_thyroid_hormones_description, 0));
		medicationSnomedMap.put("C-A2002",
                               new SnomedRes("C-A2002", R.string.snomed_oral_antidiabetic, R.string.snomed_oral_antidiabetic_description, 0));
		medicationSnomedMap.put("C-A2200",
                               new SnomedRes("C-A2200", R.string.snomed_insulin, R.string.snomed_insulin_description, 0));
		medicationSnomedMap.put("C-606B0",
                               new SnomedRes("C-606B0", R.string.snomed_morphine, R.string.snomed_morphine_description, 0));
		// The two P2-694 codes differ only in their last digit. They are separate keys, so both
		// entries are kept.
		medicationSnomedMap.put("P2-69400",
                               new SnomedRes("P2-69400", R.string.snomed_immunosuppressives, R.string.snomed_immunosuppressives_description, 0));
		medicationSnomedMap.put("P2-69401",
                               new SnomedRes("P2-69401", R.string.snomed_antitnf, R.string.snomed_antitnf_description, 0));
		medicationSnomedMap.put("P2-67010",
                               new SnomedRes("P2-67010", R.string.snomed_chemotherapy, R.string.snomed_chemotherapy_description, 0));
		medicationSnomedMap.put("C-606A0",
                               new SnomedRes("C-606A0", R.string.snomed_methadone, R.string.snomed_methadone_description, 0));
		medicationSnomedMap.put("C-60010",
                               new SnomedRes("C-60010", R.string.snomed_long_term_antiinflammatory, R.string.snomed_long_term_antiinflammatory_description, 0));
		medicationSnomedMap.put("C-64500",
                               new SnomedRes("C-64500", R.string.snomed_long_term_benzodiazepine, R.string.snomed_long_term_benzodiazepine_description, 0));
		medicationSnomedMap.put("C-52200",
                               new SnomedRes("C-52200", R.string.snomed_long_term_antibiotics, R.string.snomed_long_term_antibiotics_description, 0));
		medicationSnomedMap.put("P2-77000",
                               new SnomedRes("P2-77000", R.string.snomed_chronic_renal_dialysis, R.string.snomed_chronic_renal_dialysis_description, 0));
		// Last treatment entry, bringing this group to 26 keys. This order is the iteration order
		// of the CURRENT_TREATMENT group.
		medicationSnomedMap.put("P2-A5210",
                               new SnomedRes("P2-A5210", R.string.snomed_contact_lenses_wear, R.string.snomed_contact_lenses_wear_description, 0));
		
		// Group E: BLOOD GROUP
		//------------------------------------------------
		
		bloodGroupSnomedMap.put("F-D1280|02",
                               new SnomedRes("F-D1280|02", R.string.snomed_blood_group_ab_plus, R.string.snomed_blood_group_ab_plus_description, 0));
		// Each ABO group appears twice under one base code, and the |02 and |01 suffixes in key
		// and code keep the pair apart. This gives eight distinct keys. In every pair, |02 carries
		// the plus label and |01 carries the minus label.
		bloodGroupSnomedMap.put("F-D1280|01",
                               new SnomedRes("F-D1280|01", R.string.snomed_blood_group_ab_minus, R.string.snomed_blood_group_ab_minus_description, 0));
		bloodGroupSnomedMap.put("F-D1110|02",
                               new SnomedRes("F-D1110|02", R.string.snomed_blood_group_a_plus, R.string.snomed_blood_group_a_plus_description, 0));
		bloodGroupSnomedMap.put("F-D1110|01",
                               new SnomedRes("F-D1110|01", R.string.snomed_blood_group_a_minus, R.string.snomed_blood_group_a_minus_description, 0));
		bloodGroupSnomedMap.put("F-D1200|02",
                               new SnomedRes("F-D1200|02", R.string.snomed_blood_group_b_plus, R.string.snomed_blood_group_b_plus_description, 0));
		bloodGroupSnomedMap.put("F-D1200|01",
                               new SnomedRes("F-D1200|01", R.string.snomed_blood_group_b_minus, R.string.snomed_blood_group_b_minus_description, 0));
		bloodGroupSnomedMap.put("F-D1250|02",
                               new SnomedRes("F-D1250|02", R.string.snomed_blood_group_0_plus, R.string.snomed_blood_group_0_plus_description, 0));
		// The 0 in the zero-group label names belongs to resource identifiers only. The key is
		// compared as a plain string, so the exact spelling must match when looking it up.
		bloodGroupSnomedMap.put("F-D1250|01",
                               new SnomedRes("F-D1250|01", R.string.snomed_blood_group_0_minus, R.string.snomed_blood_group_0_minus_description, 0));
		
		// Group F: ORGAN DONATION
		//------------------------------------------------		
		organDonationSnomedMap.put("P3-22910",
                               new SnomedRes("P3-22910", R.string.snomed_organ_donation_accepted, 0, 0));
		// Both organ donation entries pass 0 where every other group passes a description resource
		// id. 0 is not a valid Android resource id, so resolving a description for these two would
		// fail.
		organDonationSnomedMap.put("P3-22900",
                               new SnomedRes("P3-22900", R.string.snomed_organ_donation_refused, 0, 0));
				
		
		// Now we make all the emca summ categories slides available
		// -----------------------------------------------------
		emCaSummCategoryMap.put(EmCaSummCategory.ALLERGIES, allergiesSnomedMap);
		// Holds references to the seven group maps, not copies. Insertion order sets the category
		// iteration order from ALLERGIES through ORGAN_DONATION.
		emCaSummCategoryMap.put(EmCaSummCategory.SURGICAL_HISTORY, surgicalHistorySnomedMap);
		// MEDICAL_HISTORY points at the merged map. This category therefore exposes the flat
		// union, including the two diabetes parent entries. The per-category split is available
		// only through medhistCategoryMap.
		emCaSummCategoryMap.put(EmCaSummCategory.MEDICAL_HISTORY, medicalHistorySnomedMap);
		emCaSummCategoryMap.put(EmCaSummCategory.TUMOR, cancerSnomedMap);
		emCaSummCategoryMap.put(EmCaSummCategory.CURRENT_TREATMENT, medicationSnomedMap);
		emCaSummCategoryMap.put(EmCaSummCategory.BLOOD_GROUP, bloodGroupSnomedMap);
		emCaSummCategoryMap.put(EmCaSummCategory.ORGAN_DONATION, organDonationSnomedMap);
		
		// Now we make all the emca sum values in String available
		// -----------------------------------------------------
		allEmCaSummSnomedMap.putAll(allergiesSnomedMap);
		// Must run after every group map is complete, because putAll copies only the entries
		// present now. A key shared by two groups would end up in its first position but with the
		// value from the later putAll.
		allEmCaSummSnomedMap.putAll(surgicalHistorySnomedMap);
		// Medical history arrives through the merged map, so its sub-maps are not added
		// separately. Their entries come in together with the two diabetes parents.
		allEmCaSummSnomedMap.putAll(medicalHistorySnomedMap);
		allEmCaSummSnomedMap.putAll(cancerSnomedMap);	
		allEmCaSummSnomedMap.putAll(medicationSnomedMap);
		allEmCaSummSnomedMap.putAll(bloodGroupSnomedMap);
		// After this last copy the union holds 10+26+46+23+26+8+2 = 141 entries, provided no key
		// repeats across groups and the SnomedCtCodes keys are distinct. The data is complete when
		// the static block returns.
		allEmCaSummSnomedMap.putAll(organDonationSnomedMap);
	}
}
