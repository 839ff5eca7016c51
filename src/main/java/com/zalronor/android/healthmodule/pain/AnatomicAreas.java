/*
 * Loads the body-map definition from a raw JSON resource with Gson into one shared AnatomicAreas
 * object: the size of the reference image and a list of areas, each holding anatomic points. init
 * must run before getInstance, which otherwise returns null; a null Resources or a JSON read
 * failure also leaves the instance null. Callers then look up points by SNOMED code, and
 * byLongName reuses that lookup to order code strings by the points' long names.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.res.Resources;

import com.google.common.base.Optional;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.tools.Tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.List;

/**
 * @see AnatomicArea
 */
public class AnatomicAreas {

    /**
     * Dimensions of the reference image, read from the "w" and "h" values of the "imageSize"
     * object.
     */
    @SerializedName("imageSize")
    private ImageReference imageReference;

    @SerializedName("areaList")
    private List<AnatomicArea> areas;

    /**
     * Wraps the raw stream in a UTF-8 reader and lets Gson fill the fields by their SerializedName
     * keys. Only JsonIOException is caught, printed and turned into a null result, so other parse
     * exceptions reach the caller of init.
     */
    private static AnatomicAreas fromJson(Resources resources) {
        InputStream rawAnatomicAreas = resources.openRawResource(R.raw.pain_anatomic_areas);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(rawAnatomicAreas, Constants.CHARSET_UTF8));
            return new GsonBuilder().create().fromJson(reader, AnatomicAreas.class);
        }
        catch (JsonIOException ignored) {
            ignored.printStackTrace();
        }
        finally {
            try {
                rawAnatomicAreas.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private static AnatomicAreas instance;

    /**
     * Replaces any earlier instance on every call, so calling it again rereads the resource.
     */
    public static void init(Resources resources) {
        if (resources != null) {
            instance = fromJson(resources);
        }
        else {
            instance = null;
        }
    }

    public static AnatomicAreas getInstance() {
        return instance;
    }

    public ImageReference getImageReference() {
        return imageReference;
    }

    public class ImageReference {
        @SerializedName("w")
        private float width;
        @SerializedName("h")
        private float height;

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    public List<AnatomicArea> getAreas() {
        return areas;
    }

    /**
     * Linear scan over every area and then its points. The labelled break stops at the first
     * match, so if two points share a code, the one in the earliest area wins. A null code returns
     * absent without scanning. The scan needs areas to have been loaded.
     */
    public Optional<AnatomicPoint> findPointBySnomed(String snomedCode) {

        if (snomedCode == null) {
            return Optional.absent();
        }
        AnatomicPoint anatomicPoint = null;

        outerLoop:
        for (AnatomicArea anatomicArea : areas) {
            for (AnatomicPoint point : anatomicArea.getPoints()) {

                if (Tools.areEqual(snomedCode, point.getSnomed())) {
                    anatomicPoint = point;
                    break outerLoop;
                }
            }
        }

        return Optional.fromNullable(anatomicPoint);
    }

    /**
     * @return an Comparator<String> which compares the Snomed strings by comparing their associated AnatomicPoints' long names. Null or
     * not matching elements are displayed last.
     */
    public Comparator<String> byLongName() {
        // Example: codes whose long names are "knee" and "Ankle" compare in case-insensitive
        // order, so "Ankle" sorts first. A found code against an unknown one returns -1, which
        // puts the found one first. Two unknown codes compare as equal.
        return (snomedCodeA, snomedCodeB) -> {

            Optional<AnatomicPoint> nameA = findPointBySnomed(snomedCodeA);
            Optional<AnatomicPoint> nameB = findPointBySnomed(snomedCodeB);

            if (!nameA.isPresent() && !nameB.isPresent()) return 0;

            if (nameA.isPresent() && nameB.isPresent()) {
                return String.CASE_INSENSITIVE_ORDER.compare(nameA.get().getLongName(), nameB.get().getLongName());
            }

            if (!nameB.isPresent()) {
                return -1;
            }

            return 1;
        };
    }
}
