package com.zalronor.android.healthmodule.diabetes;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of {@link
 * com.zalronor.android.healthmodule.diabetes.GlycemiaPlotFragment} into the map of injector
 * factories keyed by class.
 */
@Module(subcomponents = GlycemiaDetailedActivityModule_BindGlycemiaPlotFragment.GlycemiaPlotFragmentSubcomponent
      .class)
public abstract class GlycemiaDetailedActivityModule_BindGlycemiaPlotFragment {
   /**
    * The private constructor means this holder is never created. Dagger uses only its bindings.
    */
   private GlycemiaDetailedActivityModule_BindGlycemiaPlotFragment() {
   }

   /**
    * Puts the plot fragment's injector factory into the class-keyed map, so the dispatching
    * injector can find it when the fragment attaches.
    */
   @Binds
   @IntoMap
   @ClassKey(GlycemiaPlotFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         GlycemiaPlotFragmentSubcomponent.Factory builder);

   /**
    * Implements Dagger's {@link AndroidInjector} for {@link
    * com.zalronor.android.healthmodule.diabetes.GlycemiaPlotFragment}.
    */
   @Subcomponent
   public interface GlycemiaPlotFragmentSubcomponent
         extends AndroidInjector<GlycemiaPlotFragment> {
      /**
       * Implements Dagger's {@link AndroidInjector.Factory} for {@link
       * com.zalronor.android.healthmodule.diabetes.GlycemiaPlotFragment}.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<GlycemiaPlotFragment> {
      }
   }
}
