/*
 * Defines the fixed set of home facets, each pairing a code string with title and icon resource
 * ids and an optional ProtectedFeature. The constructor is private, so the three constants are the
 * only instances. ALL_FACETS lists them in declaration order as an unmodifiable list.
 */
package com.zalronor.android.home.facets;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;

import java.util.List;

public class FacetData {
    /**
     * ZALRONOR carries a null ProtectedFeature, unlike the two surgery facets, so
     * getProtectedFeature can return null.
     */
    public static final FacetData ZALRONOR = new FacetData("defaultHome", R.string.facet_title_default, R.drawable.ic_doctor_zalronor, null);
    public static final FacetData SURGERY_UROLOGY = new FacetData("surgeryUrologyHome", R.string.facet_title_surgery_urology, R.drawable.picto_hopital_out_medium, ProtectedFeature.SURGERY_UROLOGY_HOME);
    public static final FacetData SURGERY_ORTHOPEDICS = new FacetData("surgeryOrthopedicsHome", R.string.facet_title_surgery_orthopedics, R.drawable.picto_hopital_out_medium, ProtectedFeature.SURGERY_ORTHOPEDICS_HOME);

    /**
     * ImmutableList.of rejects null elements, and the resulting list throws on any add or remove.
     */
    public static final List<FacetData> ALL_FACETS = ImmutableList.of(ZALRONOR, SURGERY_UROLOGY, SURGERY_ORTHOPEDICS);

    private String code;
    private int titleResId;
    private int iconResId;
    private ProtectedFeature protectedFeature;

    private FacetData(String code, int titleResId, int iconResId, ProtectedFeature protectedFeature) {
        this.code = code;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.protectedFeature = protectedFeature;
    }

    public String getCode() {
        return code;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ProtectedFeature getProtectedFeature() {
        return protectedFeature;
    }
}
