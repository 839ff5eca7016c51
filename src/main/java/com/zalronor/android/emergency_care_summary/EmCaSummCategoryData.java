/*
 * Holds one category together with its SNOMED items and sub-categories. The one-argument
 * constructor starts with two empty lists that callers fill through the getters, as the categories
 * fragment does. The static creators set only one list and leave the other null, so code reading
 * an instance must know how it was built.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;

import java.util.ArrayList;
import java.util.List;

public class EmCaSummCategoryData {

    private EmCaSummCategory category;
    private List<EmCaSummCategoryData> subCategories;
    private List<SnomedItem> snomedItems;

    public EmCaSummCategoryData(EmCaSummCategory category) {
        // Both lists are new and mutable, so getSnomedItems().add works on this path.
        this(category, new ArrayList<EmCaSummCategoryData>(), new ArrayList<SnomedItem>());
    }

    public EmCaSummCategoryData(EmCaSummCategory category, List<EmCaSummCategoryData> subCategories, List<SnomedItem> snomedItems) {
        this.category = category;
        this.subCategories = subCategories;
        this.snomedItems = snomedItems;
    }

    // Static constructors

    public static EmCaSummCategoryData createWithSnomedItems(EmCaSummCategory category, List<SnomedItem> snomedItems) {
        return new EmCaSummCategoryData(category, null, snomedItems);
    }

    public static EmCaSummCategoryData createWithSubCategories(EmCaSummCategory category, List<EmCaSummCategoryData> subCategories) {
        return new EmCaSummCategoryData(category, subCategories, null);
    }

    public EmCaSummCategory getCategory() {
        return category;
    }

    public void setCategory(EmCaSummCategory category) {
        this.category = category;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<SnomedItem> getSnomedItems() {
        return snomedItems;
    }

    public void setSnomedItems(List<SnomedItem> snomedItems) {
        this.snomedItems = snomedItems;
    }

    public List<EmCaSummCategoryData> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<EmCaSummCategoryData> subCategories) {
        this.subCategories = subCategories;
    }
}
