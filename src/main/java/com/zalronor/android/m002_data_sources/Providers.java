/*
 * Enumerates the data-source providers, each with a serialized name, a string resource for display
 * and a display rank; Gson reads and writes it through ConnectedProvidersAdapter, and getEnum
 * turns either a name or a localized label back into a constant.
 */
package com.zalronor.android.m002_data_sources;

import android.content.Context;

import com.google.gson.annotations.JsonAdapter;
import com.zalronor.android.R;
import com.zalronor.android.tools.json.ConnectedProvidersAdapter;

@JsonAdapter(ConnectedProvidersAdapter.class)
public enum Providers {
    /**
     * The third value is the display rank: ZALRONOR 0, FITBIT 1, WITHINGS 2, JAWBONE 3, which sorts
     * differently from declaration order.
     */
    WITHINGS("WITHINGS", R.string.provider_nokia_health, 2),
    FITBIT("FITBIT", R.string.provider_fitbit, 1),
    ZALRONOR("ZALRONOR", R.string.provider_zalronor, 0),
    JAWBONE("JAWBONE", R.string.provider_jawbone, 3);

    private final String stringValue;
    private final int displayResId;
    private final int displayRank;

    Providers(String toString, int displayResId, int displayRank) {
        stringValue = toString;
        this.displayResId = displayResId;
        this.displayRank = displayRank;
    }

    /**
     * Checks constants in declaration order and accepts a case-insensitive match on the constant
     * name or an exact match on its localized label, so "withings" returns WITHINGS on the first
     * pass; a null or unmatched value reaches the throw.
     */
    public static Providers getEnum(Context context, String value) {
        for (Providers v : values()) {
            if (v.name().equalsIgnoreCase(value)) {
                return v;
            } else if (context.getString(v.displayResId).equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException("Unknown provider resource: " + value);
    }

    @Override
    public String toString() {
        return stringValue;
    }

    public int getDisplayResId() {
        return displayResId;
    }

    public int getDisplayRank() {
        return displayRank;
    }
}
