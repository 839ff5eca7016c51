/*
 * Physical activity level, serialised by Gson through UserPhysicalActivityAdapter and parcelled by
 * ordinal. Each constant's value equals its name, so get and valueOf resolve the same string to
 * the same constant.
 */
package com.zalronor.android.zalronor_user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.zalronor.android.tools.json.UserPhysicalActivityAdapter;

@JsonAdapter(UserPhysicalActivityAdapter.class)
public enum UserPhysicalActivity implements Parcelable {
	EMPTY("EMPTY"),
	SEDENTARY("SEDENTARY"),
	ACTIVE("ACTIVE"),
	SPORTY("SPORTY");

	public static final Creator<UserPhysicalActivity> CREATOR = new Creator<UserPhysicalActivity>() {
		@Override
		public UserPhysicalActivity createFromParcel(Parcel in) {
			// Decodes the ordinal from writeToParcel, so the order of the four constants must stay
			// fixed.
			return UserPhysicalActivity.values()[in.readInt()];
		}

		@Override
		public UserPhysicalActivity[] newArray(int size) {
			return new UserPhysicalActivity[size];
		}
	};

	private String value;

	private UserPhysicalActivity(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	/**
	 * Linear search over the values; an unknown or null string returns null instead of throwing.
	 */
	public static UserPhysicalActivity get(String value) {
		for (UserPhysicalActivity activity : values()) {
			if (activity.getValue().equals(value)) {
				return activity;
			}
		}
		return null;
	}

}
