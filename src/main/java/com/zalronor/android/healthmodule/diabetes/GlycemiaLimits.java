/*
 * Decides whether a glucose reading is normal, low or high for a user. Four open ranges are built
 * once from the DiabetesReferences limits. getNormalRange picks one by the user's diabetes flag
 * and by whether the reading is fasting or random; the BiologyData overload takes that flag from
 * the reading itself. The three checks turn the reading into an integer with
 * DiabetesUtils.convertGlucose and compare it with the chosen range.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

public class GlycemiaLimits {

	/**
	 * Open ranges exclude both endpoints, so a reading equal to an endpoint falls outside the
	 * normal range.
	 */
	private final static Range<Integer> GLUCOSE_FASTING_WITHOUT_DIABETES_NORMAL;
	private final static Range<Integer> GLUCOSE_RANDOM_WITHOUT_DIABETES_NORMAL;
	private final static Range<Integer> GLUCOSE_FASTING_WITH_DIABETES_NORMAL;
	private final static Range<Integer> GLUCOSE_RANDOM_WITH_DIABETES_NORMAL;


	static {
		GLUCOSE_FASTING_WITHOUT_DIABETES_NORMAL = Range.open(DiabetesReferences.GLUCOSE_FASTING_LOW_LIMIT_MG_DL, DiabetesReferences.GLUCOSE_FASTING_HIGH_LIMIT_MG_DL);
		GLUCOSE_RANDOM_WITHOUT_DIABETES_NORMAL = Range.open(DiabetesReferences.GLUCOSE_RANDOM_LOW_LIMIT_MG_DL, DiabetesReferences.GLUCOSE_RANDOM_HIGH_LIMIT_MG_DL);

		// Built from the same fasting and random limits as the ranges above, so the diabetes flag
		// selects equal bounds.
		GLUCOSE_FASTING_WITH_DIABETES_NORMAL = Range.open(DiabetesReferences.GLUCOSE_FASTING_LOW_LIMIT_MG_DL, DiabetesReferences.GLUCOSE_FASTING_HIGH_LIMIT_MG_DL);
		GLUCOSE_RANDOM_WITH_DIABETES_NORMAL = Range.open(DiabetesReferences.GLUCOSE_RANDOM_LOW_LIMIT_MG_DL, DiabetesReferences.GLUCOSE_RANDOM_HIGH_LIMIT_MG_DL);
	}


	public static Range<Integer> getNormalRange(final UserData user, boolean isGlucoseFasting) {
		boolean hasDiabetes = user.hasDiabetes();

		if (isGlucoseFasting) {
			return hasDiabetes ? GLUCOSE_FASTING_WITH_DIABETES_NORMAL
					: GLUCOSE_FASTING_WITHOUT_DIABETES_NORMAL;

		} else {
			return hasDiabetes ? GLUCOSE_RANDOM_WITH_DIABETES_NORMAL
					: GLUCOSE_RANDOM_WITHOUT_DIABETES_NORMAL;
		}
	}

	public static Range<Integer> getNormalRange(final UserData user, final BiologyData glucoseData) {
		boolean isGlucoseFasting;
		if (BiologyUtils.isGlucoseFasting(glucoseData)) {
			isGlucoseFasting = true;
		} else if (BiologyUtils.isGlucoseRandom(glucoseData)) {
			isGlucoseFasting = false;
		} else {
			// Data that is neither fasting nor random glucose has no range, and each public check
			// below passes this exception on.
			throw new IllegalArgumentException("Not a glucose biology data");
		}

		return getNormalRange(user, isGlucoseFasting);
	}


	public static boolean isGlycemiaNormal(final UserData user, final BiologyData glucoseData) {
		return getNormalRange(user, glucoseData).contains(DiabetesUtils.convertGlucose(glucoseData));
	}

	public static boolean isHypoglycemia(final UserData user, final BiologyData glucoseData) {
		Range<Integer> range = getNormalRange(user, glucoseData);

		int glucose = DiabetesUtils.convertGlucose(glucoseData);

		// Handles both bound types: with an open lower endpoint of 60, a reading of 60 is
		// hypoglycemia, while a closed one would count it as normal. With no lower bound, nothing
		// is ever low.
		if (range.hasLowerBound()) {

			if ((range.lowerBoundType() == BoundType.CLOSED && glucose < range.lowerEndpoint())
					|| (range.lowerBoundType() == BoundType.OPEN && glucose <= range.lowerEndpoint())) {
				return true;
			}
		}

		return false;
	}

	public static boolean isHyperglycemia(final UserData user, final BiologyData glucoseData) {
		Range<Integer> range = getNormalRange(user, glucoseData);

		int glucose = DiabetesUtils.convertGlucose(glucoseData);

		if (range.hasUpperBound()) {

			if ((range.upperBoundType() == BoundType.CLOSED && glucose > range.upperEndpoint())
					|| (range.upperBoundType() == BoundType.OPEN && glucose >= range.upperEndpoint())) {
				return true;
			}
		}

		return false;
	}
}
