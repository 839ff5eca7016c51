/*
 * Has Dagger generate injectors for the plot and history fragments inside
 * GlycemiaDetailedActivity's subcomponent.
 */
package com.zalronor.android.healthmodule.diabetes;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GlycemiaDetailedActivityModule {

   @ContributesAndroidInjector
   abstract GlycemiaPlotFragment bindGlycemiaPlotFragment();

   @ContributesAndroidInjector
   abstract GlycemiaHistoryFragment bindGlycemiaHistoryFragment();

}
