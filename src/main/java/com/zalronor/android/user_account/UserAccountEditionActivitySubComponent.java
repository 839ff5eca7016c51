/*
 * Dagger subcomponent that injects a UserAccountEditionActivity with the bindings from
 * UserAccountEditionActivityModule, built through its Factory.
 */
package com.zalronor.android.user_account;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {UserAccountEditionActivityModule.class})
public interface UserAccountEditionActivitySubComponent extends AndroidInjector<UserAccountEditionActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserAccountEditionActivity> {

    }
}
