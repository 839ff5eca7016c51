/*
 * Adds one entry, keyed by CollectCredentialsAndConsentFragment's class, to the map of injector
 * factories. A dispatcher handed that fragment can then look up its subcomponent factory and build
 * an injector for it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.registration.CollectCredentialsAndConsentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link CollectCredentialsAndConsentFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindCollectCredentialsAndConsentFragment.CollectCredentialsAndConsentFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindCollectCredentialsAndConsentFragment {
  /**
   * Private so the module is never instantiated; only its annotations are used.
   */
  private ConnectionFragmentModule_BindCollectCredentialsAndConsentFragment() {}

  /**
   * Needs no body, because the map value is the subcomponent factory itself, widened to
   * AndroidInjector.Factory<?>. A second entry with the same class key is rejected when the graph
   * is built.
   */
  @Binds
  @IntoMap
  @ClassKey(CollectCredentialsAndConsentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CollectCredentialsAndConsentFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link CollectCredentialsAndConsentFragment}.
   */
  @Subcomponent
  public interface CollectCredentialsAndConsentFragmentSubcomponent
      extends AndroidInjector<CollectCredentialsAndConsentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectCredentialsAndConsentFragment> {}
  }
}
