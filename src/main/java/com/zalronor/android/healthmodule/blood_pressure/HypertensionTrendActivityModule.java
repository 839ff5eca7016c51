/*
 * Declares that Dagger should generate an injector for TrendAnalysisFragment within the
 * hypertension trend activity's subcomponent.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HypertensionTrendActivityModule {

    @ContributesAndroidInjector
    abstract TrendAnalysisFragment bindTrendAnalysisFragment();

}
