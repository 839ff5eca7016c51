/*
 * Biology list element that carries nothing but a section title string resource id.
 */
package com.zalronor.android.healthmodule.biology;

public class BiologySectionTitle implements BiologyElementInterface {
    private final int titleResId;

    public BiologySectionTitle(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }
}
