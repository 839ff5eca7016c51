package com.zalronor.android.healthmodule.diabetes;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of {@link
 * com.zalronor.android.healthmodule.diabetes.GlycemiaHistoryFragment} into the map of injector
 * factories keyed by class.
 */
@Module(subcomponents = GlycemiaDetailedActivityModule_BindGlycemiaHistoryFragment.GlycemiaHistoryFragmentSubcomponent
      .class)
public abstract class GlycemiaDetailedActivityModule_BindGlycemiaHistoryFragment {
   /**
    * The private constructor means this holder is never created. Dagger uses only its bindings.
    */
   private GlycemiaDetailedActivityModule_BindGlycemiaHistoryFragment() {
   }

   /**
    * Puts the history fragment's injector factory into the class-keyed map, which the dispatching
    * injector uses to inject the fragment when it attaches.
    */
   @Binds
   @IntoMap
   @ClassKey(GlycemiaHistoryFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         GlycemiaHistoryFragmentSubcomponent.Factory builder);

   /**
    * Implements Dagger's {@link AndroidInjector} for {@link
    * com.zalronor.android.healthmodule.diabetes.GlycemiaHistoryFragment}.
    */
   @Subcomponent
   public interface GlycemiaHistoryFragmentSubcomponent
         extends AndroidInjector<GlycemiaHistoryFragment> {
      /**
       * Implements Dagger's {@link AndroidInjector.Factory} for {@link
       * com.zalronor.android.healthmodule.diabetes.GlycemiaHistoryFragment}.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<GlycemiaHistoryFragment> {
      }
   }
}
