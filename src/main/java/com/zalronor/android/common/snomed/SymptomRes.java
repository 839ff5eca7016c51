/*
 * Adds a hospitalNeeded flag to SnomedRes; its constructor always leaves the extra info resource
 * id at 0.
 */
package com.zalronor.android.common.snomed;

public class SymptomRes extends SnomedRes {

	private boolean hospitalNeeded;

	public SymptomRes(String snomed, int titleResId, int descResId, boolean hospitalNeeded) {
		super(snomed, titleResId, descResId);
		this.hospitalNeeded = hospitalNeeded;
	}

	public boolean isHospitalNeeded() {
		return hospitalNeeded;
	}

}
