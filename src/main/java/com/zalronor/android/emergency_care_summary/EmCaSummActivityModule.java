package com.zalronor.android.emergency_care_summary;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Both fragments inject themselves when attached, so each needs an injector registered in the
 * activity's dispatching injector map.
 */
@Module
public abstract class EmCaSummActivityModule {
    @ContributesAndroidInjector
    abstract EmCaSummNoDataFragment bindEmCaSummNoDataFragment();

    @ContributesAndroidInjector
    abstract EmCaSummPresentationFragment bindEmCaSummPresentationFragment();
}
