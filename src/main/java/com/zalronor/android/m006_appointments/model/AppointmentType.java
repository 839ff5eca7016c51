/*
 * Catalogues every kind of appointment the app offers. Each constant pairs a code string with a
 * string-resource title and a string-resource group id. fromSnomed turns a code back into a
 * constant by scanning the constants and logs unknown non-null codes to Crashlytics, while
 * toSnomedList gives every code in declaration order. appointmentCategories fixes the order of the
 * five groups, and groupByCategory uses it to build an ordered map from group id to the constants
 * in that group. Declaration order inside the enum therefore decides the order of each group's
 * list.
 */
package com.zalronor.android.m006_appointments.model;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalronor.android.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Constants are grouped by their third argument. Their order here is the order used by
 * toSnomedList and within each group of groupByCategory, so moving a constant changes where it is
 * listed.
 */
public enum AppointmentType {

	/**
	 * Each constant passes its code, the string resource of its display title and the string
	 * resource of its group. The group id is both the key in groupByCategory and the value tested
	 * by needPreparation.
	 */
	GENERAL_PRACTITIONER("J-06100", R.string.appointment_type_gp, R.string.appointment_type_group_medical),
	CARDIOLOGIST("J-0612B", R.string.appointment_type_cardiologist, R.string.appointment_type_group_medical),
	DERMATOLOGIST("J-06126", R.string.appointment_type_dermatologist, R.string.appointment_type_group_medical),
	ENDOCRINOLOGIST("J-06127", R.string.appointment_type_endocrinologist, R.string.appointment_type_group_medical),
	HEPATOGASTROENTEROLOGIST("J-06128", R.string.appointment_type_hepatogastroenterologist, R.string.appointment_type_group_medical),
	HEMATOLOGIST("J-06121A", R.string.appointment_type_hematologist, R.string.appointment_type_group_medical),
	GYNECOLOGIST("J-06136", R.string.appointment_type_gynecologist, R.string.appointment_type_group_medical),
	NEPHROLOGIST("J-06124", R.string.appointment_type_nephrologist, R.string.appointment_type_group_medical),
	NEUROLOGIST("J-06125", R.string.appointment_type_neurologist, R.string.appointment_type_group_medical),
	ONCOLOGIST("J-06121B", R.string.appointment_type_oncologist, R.string.appointment_type_group_medical),
	PULMONOLOGIST("J-06123", R.string.appointment_type_pulmonologist, R.string.appointment_type_group_medical),
	PSYCHIATRIST("J-06154", R.string.appointment_type_psychiatrist, R.string.appointment_type_group_medical),
	RHEUMATOLOGIST("J-0612A", R.string.appointment_type_rheumatologist, R.string.appointment_type_group_medical),
	OTORHINOLARINGOLOGIST("J-06138", R.string.appointment_type_otorhinolaryngologist, R.string.appointment_type_group_medical),
	OPHTHALMOLOGIST("J-06137", R.string.appointment_type_ophthalmologist, R.string.appointment_type_group_medical),
	PEDIATRICIAN("J-06152", R.string.appointment_type_pediatrician, R.string.appointment_type_group_medical),
	UROLOGIST("J-06139", R.string.appointment_type_urologist, R.string.appointment_type_group_medical),
	STOMATOLOGIST("J-06340", R.string.appointment_type_stomatologist, R.string.appointment_type_group_medical),
	ORTHOPEDIST("J-06132", R.string.appointment_type_orthopedist, R.string.appointment_type_group_medical),
	DIGESTIVE_SURGEON("J-06110", R.string.appointment_type_digestive_surgeon, R.string.appointment_type_group_medical),
	DENTIST("J-06310", R.string.appointment_type_dentist, R.string.appointment_type_group_medical),
	MEDICAL_OTHER("|APPNTMNT_MEDICAL_OTHER", R.string.appointment_type_medical_other, R.string.appointment_type_group_medical),

	NURSE("J-07110", R.string.appointment_type_nurse, R.string.appointment_type_group_paramedical),
	MASSEUR("J-07640", R.string.appointment_type_masseur, R.string.appointment_type_group_paramedical),
	OSTEOPATH("J-07920", R.string.appointment_type_osteopath, R.string.appointment_type_group_paramedical),
	CHIROPRACTOR("J-07930", R.string.appointment_type_chiropractor, R.string.appointment_type_group_paramedical),
	MIDWIFE("J-07310", R.string.appointment_type_midwife, R.string.appointment_type_group_paramedical),
	SPEECH_THERAPIST("J-0018C", R.string.appointment_type_speech_therapist, R.string.appointment_type_group_paramedical),
	PODIATRIST("J-00190", R.string.appointment_type_podiatrist, R.string.appointment_type_group_paramedical),
	PARAMEDICAL_OTHER("|APPNTMNT_PARAMEDICAL_OTHER", R.string.appointment_type_paramedical_other, R.string.appointment_type_group_paramedical),

	BLOOD_TEST("P3-30000", R.string.appointment_type_blood_test, R.string.appointment_type_group_biology),
	URINE_TEST("P3-90000", R.string.appointment_type_urine_test, R.string.appointment_type_group_biology),
	COAGULATION_TEST("P3-10000", R.string.appointment_type_coagulation_test, R.string.appointment_type_group_biology),
	CANCER_SCREENING("P2-06020", R.string.appointment_type_cancer_screening, R.string.appointment_type_group_biology),
	BIOLOGY_OTHER("|APPNTMNT_BIOLOGY_OTHER", R.string.appointment_type_biology_other, R.string.appointment_type_group_biology),

	COLONOSCOPY("P1-57710", R.string.appointment_type_colonoscopy, R.string.appointment_type_group_other_examination),
	UPPER_ENDOSCOPY("P1-55702", R.string.appointment_type_upper_endoscopy, R.string.appointment_type_group_other_examination),
	PAP_SMEAR("CT-439958008", R.string.appointment_type_pap_smear, R.string.appointment_type_group_other_examination),
	AUDIOGRAM("P2-A8001", R.string.appointment_type_audiogram, R.string.appointment_type_group_other_examination),
	FUNDUS_EXAMINATION("P2-A2050", R.string.appointment_type_fundus_examination, R.string.appointment_type_group_other_examination),
	PRESCRIPTION_RENEWAL("P2-08001", R.string.appointment_type_prescription_renewal, R.string.appointment_type_group_other_examination),
	OTHER_EXAMINATION_OTHER("|APPNTMNT_OTHER_EXAMINATION_OTHER", R.string.appointment_type_other_examination_other, R.string.appointment_type_group_other_examination),

	//RECOMMANDED AND COMPLETED

	HEMOCCULT("CT-442563002", R.string.recommended_completed_hemoccult, R.string.appointment_type_group_other_examination),
	/**
	 * These constants take their titles from the recommended_completed string set but still belong
	 * to the other-examination group, so groupByCategory lists them after OTHER_EXAMINATION_OTHER
	 * in that group's list.
	 */
	OPHTHALMIC_EXAMINATION("CT-36228007", R.string.recommended_completed_vision_screening, R.string.appointment_type_group_other_examination),
	DIAGNOSTICAL_DENTAL_PROCEDURE("CT-53115007", R.string.recommended_completed_diagnostical_dental, R.string.appointment_type_group_other_examination),
	MEASUREMENT_OF_RESPIRATORY_FUNCTION("CT-23426006", R.string.recommended_completed_measurement_of_respiratory_function, R.string.appointment_type_group_other_examination),
	ELECTROCARDIOGRAPHIC_PROCEDURE("CT-29303009", R.string.recommended_completed_electrocardiographic, R.string.appointment_type_group_other_examination),
	EXERCISE_TOLERANCE_TEST("CT-165079009", R.string.recommended_completed_exercise_tolerance_test, R.string.appointment_type_group_other_examination),
	H24_ELECTROCARDIOGRAM("CT-252417001", R.string.recommended_completed_24_hour_electrocardiogram, R.string.appointment_type_group_other_examination),
	H24_BLOOD_PRESSURE_MONITORING("CT-170599006", R.string.recommended_completed_24_hour_blood_pressure_monitoring, R.string.appointment_type_group_other_examination),
	OESOPHAGUS_ACID_REFLUX_TEST("CT-70815009", R.string.recommended_completed_oesophagus_acid_reflux_test, R.string.appointment_type_group_other_examination),
	ELECTROENCEPHALOGRAM("CT-54550000", R.string.recommended_completed_electroencephalogram, R.string.appointment_type_group_other_examination),
	POLYSOMNOGRAPHY("CT-60554003", R.string.recommended_completed_polysomnography, R.string.appointment_type_group_other_examination),
	DIGITAL_EXAMINATION_OF_RECTUM("CT-410006001", R.string.recommended_completed_digital_examination_of_rectum, R.string.appointment_type_group_other_examination),
	TESTICULAR_SELF_EXAMINATION("CT-163382007", R.string.recommended_completed_testicular_self_examination, R.string.appointment_type_group_other_examination),
	BREAST_SELF_EXAMINATION("CT-409979009", R.string.recommended_completed_breast_self_examination, R.string.appointment_type_group_other_examination),
	TETANUS_VACCINATION("CT-127786006", R.string.recommended_completed_tetanus_vaccination, R.string.appointment_type_group_other_examination),
	POLIOMYELITIS_VACCINATION("CT-72093006", R.string.recommended_completed_poliomyelitis_vaccination, R.string.appointment_type_group_other_examination),
	DIPHTHERIA_VACCINATION("CT-76668005", R.string.recommended_completed_diphteria_vaccination, R.string.appointment_type_group_other_examination),
	ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE("CT-722215002", R.string.recommended_completed_herpes_zoster_vaccination, R.string.appointment_type_group_other_examination),
	INFLUENZA_VACCINATION("CT-86198006", R.string.recommended_completed_influenza_vaccination, R.string.appointment_type_group_other_examination),
	VACCINATION_FOR_HUMAN_PAPILLOMAVIRUS("CT-428570002", R.string.recommended_completed_human_papillomavirus_vaccination, R.string.appointment_type_group_other_examination),
	PROSTATE_SPECIFIC_ANTIGEN_MEASUREMENT("CT-63476009", R.string.recommended_completed_psa_measurement, R.string.appointment_type_group_other_examination),

	BONE_DENSITY_SCAN("CT-389880007", R.string.appointment_type_bone_density_scan, R.string.appointment_type_group_imaging),
	CHEST_RADIOGRAPHY("P5-20000", R.string.appointment_type_chest_radiography, R.string.appointment_type_group_imaging),
	FOOT_XRAY("P5-90178", R.string.appointment_type_foot_xray, R.string.appointment_type_group_imaging),
	HAND_RADIOGRAPHY("P5-80140", R.string.appointment_type_hand_radiography, R.string.appointment_type_group_imaging),
	KNEE_RADIOLOGIC_EXAMINATION("P5-90140", R.string.appointment_type_knee_radiologic_examination, R.string.appointment_type_group_imaging),
	HIP_RADIOGRAPHY("P5-90100", R.string.appointment_type_hip_radiography, R.string.appointment_type_group_imaging),
	SPINE_RADIOGRAPHY("P5-70010", R.string.appointment_type_spine_radiography, R.string.appointment_type_group_imaging),
	ABDOMEN_DIAGNOSTIC_RADIOGRAPHY("P5-27000", R.string.appointment_type_abdomen_diagnostic_radiography, R.string.appointment_type_group_imaging),
	WRIST_RADIOGRAPHY("P5-80130", R.string.appointment_type_wrist_radiography, R.string.appointment_type_group_imaging),
	SHOULDER_RADIOGRAPHY("P5-80070", R.string.appointment_type_shoulder_radiography, R.string.appointment_type_group_imaging),
	FACE_HEAD_NECK_RADIOGRAPHY("P5-10000", R.string.appointment_type_face_head_neck_radiography, R.string.appointment_type_group_imaging),
	ZYGOMATICOMAXILLARY_COMPLEX_RADIOGRAPHY("P5-10312", R.string.appointment_type_zygomaticomaxillary_complex_radiography, R.string.appointment_type_group_imaging),
	/**
	 * IMAGING_OTHER is declared before MAMMOGRAPHY, so in the imaging list of groupByCategory it
	 * comes before MAMMOGRAPHY and every imaging entry declared after it.
	 */
	IMAGING_OTHER("|APPNTMNT_IMAGING_OTHER", R.string.appointment_type_imaging_other, R.string.appointment_type_group_imaging),
	MAMMOGRAPHY("P5-40010", R.string.appointment_type_mammography, R.string.appointment_type_group_imaging),
	ABDOMEN_CT("P5-27101", R.string.appointment_type_abdomen_ct, R.string.appointment_type_group_imaging),
	ABDOMEN_MRI("P5-09013", R.string.appointment_type_abdomen_mri, R.string.appointment_type_group_imaging),
	BRAIN_CT("P5-10100", R.string.appointment_type_brain_ct, R.string.appointment_type_group_imaging),
	BRAIN_MRI("P5-10130", R.string.appointment_type_brain_mri, R.string.appointment_type_group_imaging),
	DIGESTIVE_SYSTEM_ULTRASONOGRAPHY("P5-B5000", R.string.appointment_type_digestive_system_ultrasonography, R.string.appointment_type_group_imaging),
	HEART_ULTRASONOGRAPHY("P5-B3000", R.string.appointment_type_heart_ultrasonography, R.string.appointment_type_group_imaging),
	LIVER_ULTRASONOGRAPHY("P5-B5210", R.string.appointment_type_liver_ultrasonography, R.string.appointment_type_group_imaging),
	UTERUS_ULTRASONOGRAPHY("P5-B8010", R.string.appointment_type_uterus_ultrasonography, R.string.appointment_type_group_imaging),
	PROSTATE_ECHOGRAPHY("P5-B7320", R.string.appointment_type_prostate_echography, R.string.appointment_type_group_imaging);

	/**
	 * Code string that fromSnomed matches with an exact, case-sensitive equals.
	 */
	private String snomed;
	/**
	 * String resource id of the display label.
	 */
	private int title;
	/**
	 * String resource id of the group. A constant appears in groupByCategory only if this id is
	 * one of the five returned by appointmentCategories.
	 */
	private int category;

	AppointmentType(String snomed, int title, int category) {
		this.snomed = snomed;
		this.title = title;
		this.category = category;
	}

	public int getTitle() {
		return title;
	}

	public int getCategory() {
		return category;
	}

	public String getSnomed() {
		return snomed;
	}

	/**
	 * True only for the medical and paramedical groups. The int ids are boxed to Integer on both
	 * sides, so contains compares them by value: NURSE returns true, and BLOOD_TEST, in the
	 * biology group, returns false.
	 */
	public boolean needPreparation() {
		return Arrays.asList(R.string.appointment_type_group_medical, R.string.appointment_type_group_paramedical).contains(category);
	}

	/**
	 * Copies values() into a fresh list and wraps it in Guava's lazy transform, so each code is
	 * read when its element is accessed rather than copied up front. The view keeps declaration
	 * order, so index 0 is GENERAL_PRACTITIONER's "J-06100", and the view does not support adding
	 * elements.
	 */
	public static List<String> toSnomedList() {
		return Lists.transform(Lists.newArrayList(values()), input -> input.snomed);
	}

	/**
	 * Scans the constants in declaration order and returns the first whose code equals the
	 * argument; for example "P3-30000" gives BLOOD_TEST. Because matching is exact, a code that
	 * differs in case or has surrounding spaces is not found. A null argument never matches,
	 * because equals(null) is false.
	 */
	public static Optional<AppointmentType> fromSnomed(String snomedCode) {
		for (AppointmentType type : values()) {
			if (type.snomed.equals(snomedCode)){
				return Optional.of(type);
			}
		}
		// Only a non-null unknown code is written to the Crashlytics log, so a null code yields
		// absent with no log line.
		if (snomedCode != null){
			FirebaseCrashlytics.getInstance().log("E/UNKNOWN_APPOINTMENT_SNOMED : " + snomedCode);
		}

		return Optional.absent();
	}

	/**
	 * Builds a new array on each call, so a caller may change it without affecting later calls.
	 * Its order (medical, paramedical, biology, other examination, imaging) becomes the key order
	 * of groupByCategory.
	 */
	public static int[] appointmentCategories() {
		return new int[]{R.string.appointment_type_group_medical,
				R.string.appointment_type_group_paramedical,
				R.string.appointment_type_group_biology,
				R.string.appointment_type_group_other_examination,
				R.string.appointment_type_group_imaging};
	}

	/**
	 * Builds the map in two passes. The first inserts every group id from appointmentCategories
	 * with an empty list, so all five keys are present and in order even if a group had no
	 * constants. The second appends each constant to its group's list in declaration order. A
	 * constant whose group is not one of the five would be left out rather than added under a new
	 * key.
	 */
	public static LinkedHashMap<Integer, Collection<AppointmentType>> groupByCategory() {
		LinkedHashMap<Integer, Collection<AppointmentType>> map = Maps.newLinkedHashMap();
		for (int category : appointmentCategories()) {
			map.put(category, Lists.<AppointmentType>newArrayList());
		}

		for (AppointmentType appointmentType : values()) {
			// Every constant declared above uses one of the five group ids, so this check
			// currently lets all of them through.
			if (map.containsKey(appointmentType.category)) {
				Collection<AppointmentType> collection = map.get(appointmentType.category);
				collection.add(appointmentType);
				// Putting the same list back under an existing key keeps that key's original
				// position in the LinkedHashMap, so the group order from the first pass is kept.
				map.put(appointmentType.category, collection);
			}
		}

		return map;
	}
}
