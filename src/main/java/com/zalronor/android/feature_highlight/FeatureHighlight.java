/*
 * Holds a string key naming a feature highlight; FACETS is the one predefined instance, and its
 * key can be replaced through the setter.
 */
package com.zalronor.android.feature_highlight;

public class FeatureHighlight {
    public static final FeatureHighlight FACETS = new FeatureHighlight("facetsFeatureHighlight");

    private String featureKey;

    private FeatureHighlight(String featureKey) {
        this.featureKey = featureKey;
    }

    public String getFeatureKey() {
        return featureKey;
    }

    public void setFeatureKey(String featureKey) {
        this.featureKey = featureKey;
    }
}
