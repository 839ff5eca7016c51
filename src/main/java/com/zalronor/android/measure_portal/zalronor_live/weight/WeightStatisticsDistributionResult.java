/*
 * Receives the category distribution from a JSON response through Gson, which fills each field
 * from the key named in its @SerializedName annotation rather than from the field name.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import com.google.gson.annotations.SerializedName;

public class WeightStatisticsDistributionResult {
    @SerializedName("thin")
    private float thin;

    @SerializedName("normal")
    private  float normal;

    @SerializedName("overweight")
    private  float overweight;

    @SerializedName("obesity")
    private  float obesity;

    /**
     * The JSON key is all lowercase, unlike the camel-case field, so renaming one side without the
     * other leaves this share at 0.
     */
    @SerializedName("severeobesity")
    private  float severeObesity;

    public float getThin() {
        return thin;
    }

    public void setThin(float thin) {
        this.thin = thin;
    }

    public float getNormal() {
        return normal;
    }

    public void setNormal(float normal) {
        this.normal = normal;
    }

    public float getOverweight() {
        return overweight;
    }

    public void setOverweight(float overweight) {
        this.overweight = overweight;
    }

    public float getObesity() {
        return obesity;
    }

    public void setObesity(float obesity) {
        this.obesity = obesity;
    }

    public float getSevereObesity() {
        return severeObesity;
    }

    public void setSevereObesity(float severeObesity) {
        this.severeObesity = severeObesity;
    }
}
