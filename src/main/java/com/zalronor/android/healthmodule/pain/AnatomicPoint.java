/*
 * Gson-mapped record for one selectable pain point: an id, a SNOMED code, short and long display
 * names, and separate x/y positions for the man and woman body images. After parsing, the fields
 * are only read. AnatomicAreas finds points by snomed and sorts them by longName.
 */
package com.zalronor.android.healthmodule.pain;

import com.google.gson.annotations.SerializedName;

/**
 * @see AnatomicArea
 */
public class AnatomicPoint {

    @SerializedName("pointId")
    private int pointId;

    @SerializedName("snomed")
    private String snomed;

    @SerializedName("shortName")
    private String shortName;

    @SerializedName("longName")
    private String longName;

    /**
     * Stays null when the JSON point has no such object, because Gson leaves absent fields unset.
     */
    @SerializedName("manCoordinates")
    private PointCoordinates manCoordinates;

    @SerializedName("womanCoordinates")
    private PointCoordinates womanCoordinates;

    public int getPointId() {
        return pointId;
    }

    public String getSnomed() {
        return snomed;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public class PointCoordinates {

        @SerializedName("x")
        float x;

        @SerializedName("y")
        float y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    public PointCoordinates getManCoordinates() {
        return manCoordinates;
    }

    public PointCoordinates getWomanCoordinates() {
        return womanCoordinates;
    }

}
