/*
 * Registers ChangePasswordFragment with dagger.android so that a subcomponent of this module's
 * component can inject it.
 */
package com.zalronor.android.user_account;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ChangePasswordActivityModule {

    @ContributesAndroidInjector
    abstract ChangePasswordFragment bindChangePasswordFragment();
}
