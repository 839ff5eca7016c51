/*
 * Two-valued gender enum that Gson reads and writes through UserGenderAdapter and that crosses
 * Android parcels as its ordinal. toString returns the stored string, which equals the constant
 * name for both constants.
 */
package com.zalronor.android.zalronor_user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.zalronor.android.tools.json.UserGenderAdapter;

@JsonAdapter(UserGenderAdapter.class)
public enum UserGender implements Parcelable {

    FEMALE("FEMALE", 0),
    MALE("MALE", 1);

    private String stringValue;
    private int intValue;

    UserGender(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    public static final Parcelable.Creator<UserGender> CREATOR = new Parcelable.Creator<UserGender>() {

        @Override
        public UserGender createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel, so reordering the constants would
            // change what stored parcels decode to; an int outside 0..1 throws
            // ArrayIndexOutOfBoundsException.
            return UserGender.values()[in.readInt()];
        }

        @Override
        public UserGender[] newArray(int size) {
            return new UserGender[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public String toString() {
        return String.format("%s", stringValue);
    }
}
