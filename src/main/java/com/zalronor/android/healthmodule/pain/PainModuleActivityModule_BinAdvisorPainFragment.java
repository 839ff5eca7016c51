/*
 * Registers the advisor fragment's subcomponent factory in the class-keyed injector map, so that
 * when an `AdvisorPainFragment` asks to be injected, the dispatching injector finds this factory
 * by its class and injects it inside the activity's graph.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, with its subcomponent, by
 * {@link PainModuleActivityModule}.
 */
@dagger.Module(subcomponents = PainModuleActivityModule_BinAdvisorPainFragment.AdvisorPainFragmentSubcomponent.class)
public abstract class PainModuleActivityModule_BinAdvisorPainFragment {
  /**
   * The private constructor keeps this module from being instantiated; it holds only binding
   * declarations.
   */
  private PainModuleActivityModule_BinAdvisorPainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AdvisorPainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdvisorPainFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent can inject only `AdvisorPainFragment` and is built through its factory.
   */
  @Subcomponent
  public interface AdvisorPainFragmentSubcomponent extends AndroidInjector<AdvisorPainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdvisorPainFragment> {}
  }
}
