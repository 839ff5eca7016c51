/*
 * A list row for one measure code: a title resource, plus the newest stored record for that code
 * if there is one. The two-argument constructor creates a row with an absent record.
 */
package com.zalronor.android.healthmodule.biology;

import com.google.common.base.Optional;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.measure.biology.BiologyData;

public class BiologyListItem extends SnomedRes implements BiologyElementInterface {
  	private final Optional<BiologyData> lastBiology;

	public BiologyListItem(String snomed, int titleResId) {
		this(snomed, titleResId, Optional.<BiologyData> absent());
	}
	
	public BiologyListItem(String snomed, int titleResId, Optional<BiologyData> lastBiology) {
		super(snomed, titleResId);
		this.lastBiology = lastBiology;
	}
	
	public Optional<BiologyData> getLastBiology() {
		return lastBiology;
	}
}
