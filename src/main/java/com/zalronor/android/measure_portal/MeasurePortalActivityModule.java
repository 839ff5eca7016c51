package com.zalronor.android.measure_portal;

import dagger.android.ContributesAndroidInjector;

/**
 * Define:
 *      - each fragment that will be bound to this module
 */
@dagger.Module
public abstract class MeasurePortalActivityModule {

    /**
     * Each entry gives the fragment its own injector, reachable from this activity's subcomponent.
     */
    @ContributesAndroidInjector
    abstract MeasureHistoryFragment bindMeasureHistoryFragment();

    @ContributesAndroidInjector
    abstract MeasureChartFragment bindMeasureChartFragment();
}
