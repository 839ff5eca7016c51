/*
 * Dagger subcomponent that injects a PremiumActivationActivity using ChangePasswordActivityModule;
 * its Factory builds one for a given activity.
 */
package com.zalronor.android.connection.premium;

import com.zalronor.android.user_account.ChangePasswordActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ChangePasswordActivityModule.class)
public interface PremiumActivationActivitySubComponent extends AndroidInjector<PremiumActivationActivity>{

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PremiumActivationActivity> {

    }
}
