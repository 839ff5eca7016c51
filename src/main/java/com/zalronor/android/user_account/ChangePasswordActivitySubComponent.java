/*
 * Dagger subcomponent that injects a ChangePasswordActivity and installs
 * ChangePasswordActivityModule, which makes ChangePasswordFragment injectable below it.
 */
package com.zalronor.android.user_account;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ChangePasswordActivityModule.class)
public interface ChangePasswordActivitySubComponent extends AndroidInjector<ChangePasswordActivity>{

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> { }
}
