package com.zalronor.android.healthmodule.diabetes;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of {@link
 * com.zalronor.android.healthmodule.diabetes.GlycemiaEditionFragment} into the map of injector
 * factories keyed by class.
 */
@Module(subcomponents = GlycemiaEditionActivityModule_BindGlycemiaEditionFragment.GlycemiaEditionFragmentSubcomponent
      .class)
public abstract class GlycemiaEditionActivityModule_BindGlycemiaEditionFragment {
   /**
    * The private constructor means this holder is never created. Dagger uses only its bindings.
    */
   private GlycemiaEditionActivityModule_BindGlycemiaEditionFragment() {
   }

   /**
    * Puts the edition fragment's injector factory into the class-keyed map, so the dispatching
    * injector can find it when the fragment attaches.
    */
   @Binds
   @IntoMap
   @ClassKey(GlycemiaEditionFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         GlycemiaEditionFragmentSubcomponent.Factory builder);

   /**
    * Implements Dagger's {@link AndroidInjector} for {@link
    * com.zalronor.android.healthmodule.diabetes.GlycemiaEditionFragment}.
    */
   @Subcomponent
   public interface GlycemiaEditionFragmentSubcomponent
         extends AndroidInjector<GlycemiaEditionFragment> {
      /**
       * Implements Dagger's {@link AndroidInjector.Factory} for {@link
       * com.zalronor.android.healthmodule.diabetes.GlycemiaEditionFragment}.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<GlycemiaEditionFragment> {
      }
   }
}
