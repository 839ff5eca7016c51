/*
 * Defines temperature thresholds in degrees, six contiguous ranges built from them, and the
 * temperature symptoms with their title resources. A static block indexes the symptoms by code
 * into TEMPERATURE_SYMPTOMS_MAP, and getSortedTemperatureSymptoms returns a copy ordered by
 * localised title.
 */
package com.zalronor.android.common.snomed;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemperatureConstants {

	public static final double LIMIT_35_DEGREES = 35;

	public static final double LIMIT_36_5_DEGREES = 36.5;

	public static final double MEDIAN_VALUE = 37;

	public static final double LIMIT_37_5_DEGREES = 37.5;

	public static final double LIMIT_38_5_DEGREES = 38.5;

	public static final double LIMIT_39_5_DEGREES = 39.5;

	/**
	 * The alert limits are kept apart from the range bounds; the two "other" limits equal
	 * NORMAL_RANGE's bounds, 36.5 and 37.5.
	 */
	public static final double LIMIT_ALERT_LOW_DISEASE = 36;

	public static final double LIMIT_ALERT_LOW_OTHER = 36.5;

	public static final double LIMIT_ALERT_HIGH_OTHER = 37.5;

	public static final double LIMIT_ALERT_HIGH_DISEASE = 38;

	/**
	 * Each range below is closed at its lower bound and open at its upper, so the six cover every
	 * value without overlap: 35 falls in LOW_RANGE, 37.5 in HIGH_RANGE and 39.5 in
	 * EXTREME_HIGH_RANGE.
	 */
	public static final Range<Double> VERY_LOW_RANGE = Range.lessThan(LIMIT_35_DEGREES);

	public static final Range<Double> LOW_RANGE = Range.closedOpen(LIMIT_35_DEGREES, LIMIT_36_5_DEGREES);

	public static final Range<Double> NORMAL_RANGE = Range.closedOpen(LIMIT_36_5_DEGREES, LIMIT_37_5_DEGREES);

	public static final Range<Double> HIGH_RANGE = Range.closedOpen(LIMIT_37_5_DEGREES, LIMIT_38_5_DEGREES);

	public static final Range<Double> VERY_HIGH_RANGE = Range.closedOpen(LIMIT_38_5_DEGREES, LIMIT_39_5_DEGREES);

	public static final Range<Double> EXTREME_HIGH_RANGE = Range.atLeast(LIMIT_39_5_DEGREES);

	public static final ImmutableList<Range<Double>> TEMPERATURE_RANGES = ImmutableList.of(VERY_LOW_RANGE, LOW_RANGE, NORMAL_RANGE, HIGH_RANGE, VERY_HIGH_RANGE, EXTREME_HIGH_RANGE);

	public static final List<SnomedRes> TEMPERATURE_SYMPTOMS = ImmutableList.of(//
			new SnomedRes("F-03260", R.string.temperature_symptom_shivering),//
			new SnomedRes("F-54400", R.string.temperature_symptom_diarrhea),//
			new SnomedRes("F-52770", R.string.temperature_symptom_vomiting),//
			new SnomedRes("F-13100", R.string.temperature_symptom_joint_pain),//
			new SnomedRes("F-11550", R.string.temperature_symptom_muscle_pain),//
			new SnomedRes("F-A2700", R.string.temperature_symptom_headache),//
			new SnomedRes("F-24100", R.string.temperature_symptom_cough),//
			new SnomedRes("D0-75800", R.string.temperature_symptom_skin_rash_due_to_contact_with_animal_toxin),//
			new SnomedRes("D7-10030", R.string.temperature_symptom_urinary_tract_infectious_disease),//
			new SnomedRes("F-24410", R.string.temperature_symptom_rhinorrhea),//
			new SnomedRes("F-94420", R.string.temperature_symptom_delusions),//
			new SnomedRes("F-A7000", R.string.temperature_symptom_convulsions)//
	);

	/**
	 * Twelve, matching the list above; it sizes the lookup map.
	 */
	public static final int SYMPTOM_COUNT = TEMPERATURE_SYMPTOMS.size();

	public static final Map<String, SnomedRes> TEMPERATURE_SYMPTOMS_MAP = new HashMap<String, SnomedRes>(SYMPTOM_COUNT);

	public static List<SnomedRes> getSortedTemperatureSymptoms(final Context context) {
		// Copies into a mutable list because the immutable source cannot be sorted in place, which
		// also leaves the shared constant's order untouched.
		final ArrayList<SnomedRes> symptoms = Lists.newArrayList(TEMPERATURE_SYMPTOMS);
		Collections.sort(symptoms, new Comparator<SnomedRes>() {
			@Override
			public int compare(SnomedRes first, SnomedRes second) {
				// Titles are resolved through the context on every comparison, passed through
				// Tools.textWithoutAccent and compared ignoring case, so the order depends on the
				// strings the context supplies.
				String firstTitle = Tools.textWithoutAccent(context.getString(first.getTitleResId()));
				String secondTitle = Tools.textWithoutAccent(context.getString(second.getTitleResId()));
				return String.CASE_INSENSITIVE_ORDER.compare(firstTitle, secondTitle);
			}
		});
		return symptoms;
	}

	static {
		// Sits after the map's declaration so the map exists when this block runs; a duplicate
		// code would keep only its last SnomedRes.
		for (SnomedRes temperatureSymptom : TEMPERATURE_SYMPTOMS) {
			TEMPERATURE_SYMPTOMS_MAP.put(temperatureSymptom.getSnomed(), temperatureSymptom);
		}
	}
}
