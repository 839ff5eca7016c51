/*
 * Holds one anatomic area as Gson reads it from JSON, with SerializedName giving the key for each
 * field; the area has a list of anatomic points, a colour as a hex string and a body side.
 */
package com.zalronor.android.healthmodule.pain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnatomicArea {
    @SerializedName("areaId")
    private int areaId;
    @SerializedName("name")
    private String name;
    /**
     * Filled from the JSON key pointList; getPoints returns this same list, not a copy.
     */
    @SerializedName("pointList")
    private List<AnatomicPoint> points;
    @SerializedName("color")
    private String colorHex;
    @SerializedName("bodySide")
    private String bodySide;

    public int getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getBodySide() {
        return bodySide;
    }

    public List<AnatomicPoint> getPoints() {
        return points;
    }
}
