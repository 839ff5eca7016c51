/*
 * Names the app's modules as enum constants and lets them cross Android Parcels by ordinal.
 * writeToParcel stores the constant's position, and CREATOR reads an int back and indexes values()
 * with it. fromServiceType maps the five assistance-call service types to their matching modules
 * and returns null for every other service type.
 */
package com.zalronor.android.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.access.BusinessServiceId;

public enum ModuleId implements Parcelable {
    UNKNOWN,
    WEIGHT,
    TEMPERATURE,
    PAIN,
    BIOLOGY,
    PSYCHE,
    EMCASUMM,
    STEPS,
    BLOOD_PRESSURE,
    DIABETES,
    CHOLESTEROL,
    NEWS,
    NOTES,
    CARDIO_MEDICAL_HISTORY,
    CANCER_MEDICAL_HISTORY,
    PATIENT_SNAPSHOT,
    PSS14,
    ZUNG_ANXIETY,
    ZUNG_DEPRESSION,
    WEIGHT_ZALRONOR_LIVE,
    ASSISTANCE_CALL_STRESS,
    ASSISTANCE_CALL_BLOODPRESSURE,
    ASSISTANCE_CALL_NUTRITION,
    ASSISTANCE_CALL_GENERAL,
    ASSISTANCE_CALL_HOSPITALIZATION,
    CONNECTED_OBJECTS,
    HEALTH_PROFILE,
    USER_ACCOUNT,
    TREND_DIABETES,
    APPOINTMENT,
    TREND_HYPERTENSION,
    TREND_CHOLESTEROL,
    HEALTH_SCOREBOARD,
    RECOMMENDED_MEDICAL_TASKS,
    SURGERY_INFORMATION,
    SURGERY_GUIDE,
    SURGERY_EMERGENCY_CALL,
    SYMPTOM_REPORTING,
    SURGERY_SYMPTOM_REPORTING,
    SURGERY_SCAR_TRACKING,
    SURGERY_ADMISSION_RECORD;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so reordering, inserting or removing constants changes what
        // a parcel decodes to; writer and reader must share one constant order. With the current
        // order, 16 reads back as PSS14.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModuleId> CREATOR = new Creator<ModuleId>() {
        @Override
        public ModuleId createFromParcel(Parcel in) {
            // Any int outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException here.
            return ModuleId.values()[in.readInt()];
        }

        @Override
        public ModuleId[] newArray(int size) {
            return new ModuleId[size];
        }
    };

    public static ModuleId fromServiceType(BusinessServiceId serviceType) {
        // Switching on a null serviceType throws NullPointerException, and unmatched types fall
        // through to null, so callers must handle a null result.
        switch (serviceType) {

            case SERVICE_TYPE_ASSISTANCE_CALL_STRESS:
                return ASSISTANCE_CALL_STRESS;
            case SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE:
                return ASSISTANCE_CALL_BLOODPRESSURE;
            case SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION:
                return ASSISTANCE_CALL_NUTRITION;
            case SERVICE_TYPE_ASSISTANCE_CALL_GENERAL:
                return ASSISTANCE_CALL_GENERAL;
            case SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION:
                return ASSISTANCE_CALL_HOSPITALIZATION;
        }
        return null;
    }
}
