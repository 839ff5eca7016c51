/*
 * Dagger module that contributes an Android injector for ChangePasswordFragment, so that fragment
 * can be injected.
 */
package com.zalronor.android.connection.premium;

import com.zalronor.android.user_account.ChangePasswordFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class PremiumActivationActivityModule {

    @ContributesAndroidInjector
    abstract ChangePasswordFragment bindChangePasswordFragment();
}
