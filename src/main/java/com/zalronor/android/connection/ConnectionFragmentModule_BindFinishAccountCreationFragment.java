/*
 * Adds one entry, keyed by FinishAccountCreationFragment's class, to the map of injector
 * factories. A dispatcher handed that fragment can then find its subcomponent factory and build an
 * injector for it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.registration.FinishAccountCreationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link FinishAccountCreationFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindFinishAccountCreationFragment.FinishAccountCreationFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindFinishAccountCreationFragment {
  /**
   * Private so the module is never instantiated; Dagger reads only its annotations.
   */
  private ConnectionFragmentModule_BindFinishAccountCreationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FinishAccountCreationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinishAccountCreationFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link FinishAccountCreationFragment}.
   */
  @Subcomponent
  public interface FinishAccountCreationFragmentSubcomponent
      extends AndroidInjector<FinishAccountCreationFragment> {
    /**
     * Its create method receives the fragment instance and returns the subcomponent that injects
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinishAccountCreationFragment> {}
  }
}
