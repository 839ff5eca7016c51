/*
 * Declares the Dagger subcomponent and factory that fill SplashScreen's injected fields, using the
 * splash module.
 */
package com.zalronor.android.splashscreen;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SplashScreenModule.class)
public interface SplashScreenSubComponent extends AndroidInjector<SplashScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreen> {}
}
