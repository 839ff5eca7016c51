package com.zalronor.android.healthmodule.recommended_medical_task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How urgently a recommended task must be done; RecommendedMedicalTaskData.isCritical reads it.
 * Gson sends it to the server by name.
 */
public enum TaskSeverity implements Parcelable {

    /**
     * The database stores the ordinal, and the column added for it defaults to 0 for rows written
     * before it existed: NORMAL must stay first, and the order must not change.
     */
    NORMAL,
    HIGH,
    HIGH_ON_DEADLINE;

    public static final Parcelable.Creator<TaskSeverity> CREATOR = new Parcelable.Creator<TaskSeverity>() {

        @Override
        public TaskSeverity createFromParcel(Parcel in) {
            return fromOrdinal(in.readInt());
        }

        @Override
        public TaskSeverity[] newArray(int size) {
            return new TaskSeverity[size];
        }
    };

    /**
     * Reverse of ordinal(), for the values read back from the database and parcels.
     */
    public static TaskSeverity fromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
