package com.zalronor.android.healthmodule.diabetes;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This component implements Dagger's {@link AndroidInjector} for
 * {@link com.zalronor.android.healthmodule.diabetes.GlycemiaDetailedActivity}.
 */
@Subcomponent(modules = GlycemiaDetailedActivityModule.class)
public interface GlycemiaDetailedActivitySubComponent
      extends AndroidInjector<GlycemiaDetailedActivity> {
   /**
    * Implements Dagger's {@link AndroidInjector.Factory} for
    * {@link com.zalronor.android.healthmodule.diabetes.GlycemiaDetailedActivity}.
    */
   @Subcomponent.Factory
   interface Factory extends AndroidInjector.Factory<GlycemiaDetailedActivity> {
   }
}
