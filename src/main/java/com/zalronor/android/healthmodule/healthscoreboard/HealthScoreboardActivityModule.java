/*
 * Declares injectors for HealthScoreboardFragment and GlycemiaPlotFragment, so either fragment can
 * receive injection in an activity whose component installs this module.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.healthmodule.diabetes.GlycemiaPlotFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HealthScoreboardActivityModule {
  @ContributesAndroidInjector
  abstract HealthScoreboardFragment bindHealthScoreboardFragment();

  @ContributesAndroidInjector
  abstract GlycemiaPlotFragment bindGlycemiaPlotFragment();
}
