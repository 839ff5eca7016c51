/*
 * Dagger subcomponent that injects HomeActivity from HomeFragmentModule's bindings, created
 * through its AndroidInjector factory.
 */
package com.zalronor.android.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    HomeFragmentModule.class
})
public interface HomeActivitySubComponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
}
