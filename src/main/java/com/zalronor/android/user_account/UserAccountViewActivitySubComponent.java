package com.zalronor.android.user_account;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Sub Component used to inject {@link UserAccountViewActivity}.
 */
@Subcomponent(modules = UserAccountViewActivityModule.class)
public interface UserAccountViewActivitySubComponent extends AndroidInjector<UserAccountViewActivity> {
    /**
     * The Sub Component factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserAccountViewActivity> {
    }
}
