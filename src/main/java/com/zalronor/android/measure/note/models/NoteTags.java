/*
 * Lists the fixed set of note tags, each created with a display string id. initFromResources must
 * run before use to fill in the display text, the action string used for JSON and parsing, and the
 * background and icon resource ids. toJsonString and fromString convert through that action
 * string, and Gson handles the enum with NoteTagsAdapter.
 */
package com.zalronor.android.measure.note.models;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.google.gson.annotations.JsonAdapter;
import com.zalronor.android.R;
import com.zalronor.android.tools.json.NoteTagsAdapter;

@JsonAdapter(NoteTagsAdapter.class)
public enum NoteTags {
	BIOLOGY(R.string.note_tag_biology),
	RADIOLOGY(R.string.note_tag_radiology),
	APPT_PREPARATION(R.string.note_tag_appt_preparation),
	REPORT(R.string.note_tag_report),
	PRESCRIPTION(R.string.note_tag_prescription),
	MEDICINE(R.string.note_tag_medicine),
	OTHEREXAM(R.string.note_tag_otherexam),
	PHIEX(R.string.note_tag_phiex),
	NUTRITION(R.string.note_tag_nutrition),
	WEIGHT(R.string.note_tag_weight),
	SLEEP(R.string.note_tag_sleep),
	STRESS(R.string.note_tag_stress),
	CARDIOLOGY(R.string.note_tag_cardiology),
	ADMINISTRATIVE(R.string.note_tag_administrative),
	OTHER(R.string.note_tag_other);

	/**
	 * All fields but displayResId stay null or 0 until initFromResources runs. Before that,
	 * toString and toJsonString return null, and fromString returns OTHER for any non-null input.
	 */
	private int displayResId;
	private String displayString;
	private String actionString;
	private int backgroundResId;
	private int iconResId;

	NoteTags(int displayResId) {
		this.displayResId = displayResId;
	}

	/**
	 * Every array is read by ordinal, so its entries must follow the enum's declaration order.
	 * note_tags_values needs at least one entry per constant, or the array index throws. An icon
	 * or background entry that is not a resource gives 0.
	 */
	public static void initFromResources(Resources resources) {
		final String[] values = resources.getStringArray(R.array.note_tags_values);
		final TypedArray backgrounds = resources.obtainTypedArray(R.array.note_tags_background);
		final TypedArray icons = resources.obtainTypedArray(R.array.note_tags_icon);

		for (NoteTags type : NoteTags.values()) {
			type.displayString = resources.getString(type.displayResId);
			type.actionString = values[type.ordinal()];
			type.backgroundResId = backgrounds.getResourceId(type.ordinal(), 0);
			type.iconResId = icons.getResourceId(type.ordinal(), 0);
		}

		// The TypedArrays are recycled only after every resource id has been copied out as an int.
		backgrounds.recycle();
		icons.recycle();
	}

	@Override
	public String toString() {
		return displayString;
	}

	public int getBackgroundResId() { return backgroundResId; }

	public int getIconResId() { return iconResId; }

	/**
	 * Matches the action string, not the constant name. null returns null, and any unmatched
	 * string returns OTHER.
	 */
	public static NoteTags fromString(final String actionString) {
		if (actionString == null) {
			return null;
		}

		for (NoteTags tag : values()) {
			if (actionString.equals(tag.actionString)) {
				return tag;
			}
		}

		return OTHER;
	}

	public String toJsonString() {
		return actionString;
	}
}
