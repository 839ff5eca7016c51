/*
 * Has Dagger generate the GlycemiaEditionFragment injector inside GlycemiaEditionActivity's
 * subcomponent.
 */
package com.zalronor.android.healthmodule.diabetes;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GlycemiaEditionActivityModule {

   @ContributesAndroidInjector
   abstract GlycemiaEditionFragment bindGlycemiaEditionFragment();
}
