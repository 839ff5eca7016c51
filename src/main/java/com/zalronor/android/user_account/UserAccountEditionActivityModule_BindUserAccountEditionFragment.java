/*
 * Wires UserAccountEditionFragment into Android injection. The subcomponent's factory is bound
 * into a map keyed by the fragment class, so looking up an injector for that class finds the
 * factory. The private constructor prevents instances of this module.
 */
package com.zalronor.android.user_account;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserAccountEditionActivityModule_BindUserAccountEditionFragment.UserAccountEditionFragmentSubcomponent.class)
public abstract class UserAccountEditionActivityModule_BindUserAccountEditionFragment {
  private UserAccountEditionActivityModule_BindUserAccountEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UserAccountEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserAccountEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UserAccountEditionFragmentSubcomponent extends AndroidInjector<UserAccountEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserAccountEditionFragment> {}
  }
}
