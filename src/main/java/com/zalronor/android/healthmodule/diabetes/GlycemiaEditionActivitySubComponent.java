package com.zalronor.android.healthmodule.diabetes;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This component implements Dagger's {@link AndroidInjector} for
 * {@link com.zalronor.android.healthmodule.diabetes.GlycemiaEditionActivity}.
 */
@Subcomponent(modules = GlycemiaEditionActivityModule.class)
public interface GlycemiaEditionActivitySubComponent
      extends AndroidInjector<GlycemiaEditionActivity> {
   /**
    * Implements Dagger's {@link AndroidInjector.Factory} for
    * {@link com.zalronor.android.healthmodule.diabetes.GlycemiaEditionActivity}.
    */
   @Subcomponent.Factory
   interface Factory extends AndroidInjector.Factory<GlycemiaEditionActivity> {
   }
}
