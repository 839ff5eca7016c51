/*
 * Lets Dagger member-inject each TrendAnalysisFragment hosted by this activity, through
 * @ContributesAndroidInjector.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class DiabetesTrendActivityModule {
    @ContributesAndroidInjector
    abstract TrendAnalysisFragment bindTrendAnalysisFragment();
}
