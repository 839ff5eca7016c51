/*
 * Bundles a code string with up to three resource ids and implements Parcelable so instances can
 * travel in Android parcels; equality and hashing use all four fields.
 */
package com.zalronor.android.common.snomed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

public class SnomedRes implements Parcelable {

	public static final Creator<SnomedRes> CREATOR = new Creator<SnomedRes>() {
		@Override
		public SnomedRes createFromParcel(Parcel in) {
			return new SnomedRes(in);
		}

		@Override
		public SnomedRes[] newArray(int size) {
			return new SnomedRes[size];
		}
	};

	private String snomed;

	private int titleResId;

	private int descResId;

	private int extraInfoResId;

	public SnomedRes(String snomed, int titleResId, int descResId, int extraInfoResId) {
		this.snomed = snomed;
		this.titleResId = titleResId;
		this.descResId = descResId;
		this.extraInfoResId = extraInfoResId;
	}

	/**
	 * The shorter constructors fill each unused resource id with 0.
	 */
	public SnomedRes(String snomed, int titleResId, int descResId) {
		this(snomed, titleResId, descResId, 0);

	}

	public SnomedRes(String snomed, int titleResId) {
		this(snomed, titleResId, 0, 0);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: string, title, description,
	 * extra; changing one side without the other shifts every later value.
	 */
	protected SnomedRes(Parcel in) {
		snomed = in.readString();
		titleResId = in.readInt();
		descResId = in.readInt();
		extraInfoResId = in.readInt();
	}

	public int getTitleResId() {
		return titleResId;
	}

	public int getDescResId() {
		return descResId;
	}

	public int getExtraInfoResId() {
		return extraInfoResId;
	}

	public String getSnomed() {
		return snomed;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact-class check means a SnomedRes never equals a SymptomRes, even when all four
		// fields match.
		if ((o == null) || (getClass() != o.getClass())) return false;
		SnomedRes res = (SnomedRes) o;
		return (titleResId == res.titleResId) && (descResId == res.descResId) && (extraInfoResId == res.extraInfoResId)
				&& Objects.equal(snomed, res.snomed);
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal objects always get equal hashes.
		return Objects.hashCode(snomed, titleResId, descResId, extraInfoResId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(snomed);
		dest.writeInt(titleResId);
		dest.writeInt(descResId);
		dest.writeInt(extraInfoResId);
	}
}
