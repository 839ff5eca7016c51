/*
 * Holds a SNOMED-coded resource entry together with two UI flags, checked and expanded, that start
 * false. The constructors either take resource ids directly or copy them from an existing
 * SnomedRes.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.common.snomed.SnomedRes;

public class SymptomItemState extends SnomedRes {

	private boolean checked;
	private boolean expanded;

	public SymptomItemState(String snomedCode, int titleResId, int descResId) {
		// A 0 is passed where a description or extra-info resource id is absent.
		super(snomedCode, titleResId, descResId, 0);
	}

	public SymptomItemState(String snomedCode, int titleResId) {
		super(snomedCode, titleResId, 0, 0);
	}

	public SymptomItemState(SnomedRes snomedRes) {
		super(snomedRes.getSnomed(), snomedRes.getTitleResId(), snomedRes.getDescResId(), snomedRes.getExtraInfoResId());
	}

	/**
	 * Copies the resource ids, then sets checked; expanded stays false.
	 */
	public SymptomItemState(SnomedRes snomedRes, boolean checked) {
		this(snomedRes);
		this.checked = checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isExpanded() {
		return expanded;
	}
}
