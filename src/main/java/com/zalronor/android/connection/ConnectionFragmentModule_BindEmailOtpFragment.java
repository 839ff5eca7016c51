/*
 * Adds one entry, keyed by EmailOtpFragment's class, to the map of injector factories. A
 * dispatcher handed an EmailOtpFragment can then find its subcomponent factory and inject it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.authentication.EmailOtpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link EmailOtpFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindEmailOtpFragment.EmailOtpFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindEmailOtpFragment {
  private ConnectionFragmentModule_BindEmailOtpFragment() {}

  /**
   * Bodiless alias: the map value is simply the subcomponent factory, seen as
   * AndroidInjector.Factory<?>.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailOtpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailOtpFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link EmailOtpFragment}.
   */
  @Subcomponent
  public interface EmailOtpFragmentSubcomponent extends AndroidInjector<EmailOtpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailOtpFragment> {}
  }
}
