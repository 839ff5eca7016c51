/*
 * Groups code strings into fixed collections by role: radio groups, task input kinds, surgery
 * phases, display windows, colonoscopy intervals and common pathway tasks. Most are Guava
 * immutable collections, but allValidTreatments, radioGroupMap and the lists built with
 * Lists.newArrayList are plain mutable ones. Two static blocks derive values from fields declared
 * above them, so they rely on Java running static initialisers in textual order.
 */
package com.zalronor.android.common.snomed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SnomedCtGroups {

	public static final HashSet<String> allValidTreatments = new HashSet<String>(Lists.newArrayList("none",
			"w_insul", "wo_insul", "quit",
			"quit_for_3_years"));

	/**
	 * Maps every code of the diabetes, organ donation and blood group lists to the whole list it
	 * belongs to, so one selected code leads to its siblings; insertion order follows the static
	 * block below.
	 */
	public static final Map<String, List<String>> radioGroupMap = new LinkedHashMap<String, List<String>>();

	public static final List<String> diabetesRadioGroup = Lists.newArrayList(SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE1_W_INSULIN, SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_NONE,
			SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_WO_INSULIN, SnomedCtCodes.SNOMED_KEY_DIABETES_TYPE2_W_INSULIN);

	public static final List<String> organDonationRadioGroup = Lists.newArrayList("P3-22910",
			"P3-22900");

	/**
	 * Each of the four base codes appears twice, once with the suffix |02 and once with |01,
	 * giving eight entries.
	 */
	public static final List<String> bloodGroupRadioGroup = Lists.newArrayList("F-D1280|02", "F-D1280|01",
			"F-D1110|02", "F-D1110|01", "F-D1200|02",
			"F-D1200|01", "F-D1250|02", "F-D1250|01");

	/**
	 * Holds the same twelve codes, in the same order, as TEMPERATURE_SYMPTOMS in
	 * TemperatureConstants; it is not added to radioGroupMap.
	 */
	public static final List<String> temperatureSymptomsGroup = Lists.newArrayList("F-03260",
			"F-54400", "F-52770", "F-13100",
			"F-11550", "F-A2700", "F-24100",
			"D0-75800", "D7-10030", "F-24410",
			"F-94420", "F-A7000");

	static {
		// Runs after the three lists above are built; a code listed in two groups would map to the
		// later group, since put overwrites the earlier entry.
		for (String snomedKey : diabetesRadioGroup) {
			radioGroupMap.put(snomedKey, diabetesRadioGroup);
		}
		for (String snomedKey : organDonationRadioGroup) {
			radioGroupMap.put(snomedKey, organDonationRadioGroup);
		}
		for (String snomedKey : bloodGroupRadioGroup) {
			radioGroupMap.put(snomedKey, bloodGroupRadioGroup);
		}
	}

	public static final List<String> tasksWithAllowedMeasureInput = ImmutableList.of("CT-46973005", "P3-72959",
			"CT-43396009", "CT-113079009");

	public static final List<String> tasksWithRequiredMeasureInput = ImmutableList.of("CT-56342008", "CT-22253000",
			"CT-711127009", "CT-820071000000100", "CT-161647008",
			"CT-704034004", "CT-710351004", "CT-442523003");

	public static final List<String> tasksWithBinaryInput = ImmutableList.of("CT-386673006");

	/**
	 * Both codes also appear in the preoperative and the postoperative sets below.
	 */
	public static final List<String> tasksWithDeniableDateCompletion = ImmutableList.of("CT-408483006", "CT-8552003");
	
	public static final List<String> USER_ENTERED_COMPLETED_TASKS = ImmutableList.copyOf(new String[] { //
	"P1-57710", "CT-442563002", "P1-55702", "CT-439958008",
			"P2-A8001", "CT-36228007", "CT-53115007", "P2-A2050",
			"CT-23426006", "CT-29303009", "CT-165079009", "CT-252417001",
			"CT-170599006", "CT-70815009", "CT-54550000", "CT-60554003",
			"P5-40010", "P5-20000", "CT-410006001", "CT-163382007",
			"CT-409979009", "CT-127786006", "CT-72093006", "CT-76668005",
			"CT-722215002", "CT-86198006", "CT-428570002", "CT-63476009" });
	
	public static final Set<String> surgicalOperationTaskCodes = ImmutableSet.of("CT-90199006", "CT-52734007");
	
	public static final Set<String> surgeryPreoperativeTaskCodes = ImmutableSet.of(//
		"CT-73392001", "CT-425315000", //
		"CT-385833005", //
		"CT-398228004", "CT-702582004", "CT-820071000000100", //
		"CT-161647008", "CT-704034004", "CT-710351004", "CT-716730006",
		"CT-12513003", "CT-243752009", "CT-408483006",
		"CT-8552003", "CT-185289007", "CT-260487000");

	public static final Set<String> surgeryPostoperativeTaskCodes = ImmutableSet.of(//
			"CT-286738000", "CT-225420001", "CT-56342008", "CT-22253000", "CT-711127009",
			"CT-308283009", "CT-90817005",
			"CT-408483006", "CT-8552003", "CT-168513006",
	"CT-439740005", "CT-386673006", "CT-442523003");

	public static final Set<String> surgeryTaskCodes;

	static {
		// Copying into a HashSet merges the two phase sets; CT-408483006 and CT-8552003 are in
		// both, so 16 plus 13 codes give 27. The result is frozen as an ImmutableSet whose order
		// follows the HashSet's iteration rather than the declarations.
		Set<String> allSurgeryTaskCodes = Sets.newHashSet(surgeryPreoperativeTaskCodes);
		allSurgeryTaskCodes.addAll(surgeryPostoperativeTaskCodes);
		surgeryTaskCodes = ImmutableSet.copyOf(allSurgeryTaskCodes);
	}
	
	/**
	 * Every code in this set and in displayFromCreationTaskCodes also appears in one of the
	 * surgery phase sets above.
	 */
	public static final Set<String> displayFromCreationToExpirationTaskCodes = ImmutableSet.of("CT-286738000", 
			"CT-260487000", "CT-185289007", 
			"CT-425315000", "CT-385833005", "CT-12513003", "CT-73392001");	
	
	public static final Set<String> displayFromCreationTaskCodes = ImmutableSet.of("CT-225420001");
			
	/**
	 * Postoperative surgery symptoms.
	 */
	public static final Set<String> surgeryPostOperativeSymptoms = ImmutableSet.of("CT-386661006", "CT-278017001",
			"CT-299271000000100", "CT-267064002", "CT-167238004",
			"CT-720003003", "CT-236651001", "CT-165232002", "CT-21522001",
			"CT-279039007", "CT-285375003", "CT-279020002", "CT-68653001");

	public static final Set<String> COLONOSCOPY_EVERY_YEAR = ImmutableSet.of("CT-315058005", "CT-54411001",
			"CT-58037000", "CT-428850001",
			"CT-72900001");

	public static final Set<String> COLONOSCOPY_EVERY_TWO_YEARS = ImmutableSet.of("D5-F1303",
			"D5-F1323", "D5-F1403");

	public static final Set<String> COLONOSCOPY_EVERY_THREE_YEARS = ImmutableSet.of("CT-428054006");

	public static final Set<String> COLONOSCOPY_EVERY_FIVE_YEARS_SELF = ImmutableSet.of("CT-34000006",
			"CT-64766004");

	/**
	 * Refers to the very same set instance as COLONOSCOPY_EVERY_TWO_YEARS rather than a copy, so
	 * both names always hold identical members.
	 */
	public static final Set<String> COLONOSCOPY_EVERY_FIVE_YEARS_RELATIVE = COLONOSCOPY_EVERY_TWO_YEARS;

	public static final Set<String> COMMON_HEALTHCARE_PATHWAY_TASKCODES = ImmutableSet.of("P1-57710", "CT-442563002", "P3-72959",
			"CT-170333009", "CT-46973005", "CT-36228007",
			"CT-439958008", "CT-145622006", "CT-722215002", "CT-113079009",
			"CT-163382007", "CT-409979009", "P5-40010", "CT-43396009",
			"P3-72959", "CT-90199006", "CT-52734007");

}
