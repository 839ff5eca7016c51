/*
 * Pairs a Symptom with search keywords from SearchItem and a checked flag that starts false and
 * can be flipped or set.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.common.search.SearchItem;

public class SymptomListItem extends SearchItem {

	public final Symptom symptom;
	private boolean checked;

	public SymptomListItem(Symptom symptom, String[] keywords) {
		super(keywords);
		this.symptom = symptom;
	}

	public void toggleCheck() {
		this.checked = !this.checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
