/*
 * Registers UserAccountEditionFragment for Android member injection through a subcomponent.
 */
package com.zalronor.android.user_account;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UserAccountEditionActivityModule {

    @ContributesAndroidInjector
    abstract UserAccountEditionFragment bindUserAccountEditionFragment();

}
