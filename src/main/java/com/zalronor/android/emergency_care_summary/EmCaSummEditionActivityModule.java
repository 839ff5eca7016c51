/*
 * Declares injectors for the two fragments this activity shows, so each fragment can be injected
 * within the activity's subcomponent.
 */
package com.zalronor.android.emergency_care_summary;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Module that provide emergency care summary activity sub-components.
 */
@Module
public abstract class EmCaSummEditionActivityModule
{

    @ContributesAndroidInjector
    abstract EmCaSummCategoriesFragment bindEmCaSummCategoriesFragment();

    @ContributesAndroidInjector
    abstract EmCaSummEditionFragment bindEmCaSummEditionFragment();

}
