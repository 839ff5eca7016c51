/*
 * Declares, through Dagger's ContributesAndroidInjector, that TrendAnalysisFragment gets its own
 * injector inside the cholesterol trend activity's component.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CholesterolTrendActivityModule {

    @ContributesAndroidInjector
    abstract TrendAnalysisFragment bindTrendAnalysisFragment();

}
