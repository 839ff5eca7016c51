/*
 * Dagger subcomponent that injects ConnectionActivity with ConnectionFragmentModule bindings,
 * created through its AndroidInjector factory.
 */
package com.zalronor.android.connection;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ConnectionFragmentModule.class)
public interface ConnectionActivitySubComponent extends AndroidInjector<ConnectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectionActivity> {}
}
