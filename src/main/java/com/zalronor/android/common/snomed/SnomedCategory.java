/*
 * Pairs a string resource id with a list of member codes; the constructor keeps the given list
 * reference without copying it.
 */
package com.zalronor.android.common.snomed;

import java.util.List;

public class SnomedCategory {

	private int categoryResId;

	private List<String> members;

	public SnomedCategory(int categoryResId, List<String> members) {
		this.categoryResId = categoryResId;
		this.members = members;
	}

	public int getCategoryResId() {
		return categoryResId;
	}

	public List<String> getMembers() {
		return members;
	}

}
