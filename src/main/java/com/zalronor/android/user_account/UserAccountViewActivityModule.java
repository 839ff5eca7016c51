/*
 * Dagger module that contributes an Android injector for UserAccountViewFragment, so that fragment
 * receives its dependencies.
 */
package com.zalronor.android.user_account;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UserAccountViewActivityModule {


    @ContributesAndroidInjector
    abstract UserAccountViewFragment bindUserAccountViewFragment();

}
