/*
 * Dagger module that declares, through ContributesAndroidInjector, injectors for the three
 * fragment types the activity's tabs use. Each of them can then be member-injected inside the
 * activity's subcomponent.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.RelatedModulesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BloodPressureModuleActivityModule {
    @ContributesAndroidInjector
    abstract BloodPressureDataboardFragment bindBloodPressureDataboardFragment();
    @ContributesAndroidInjector
    abstract FilteredNoteListFragment bindFilteredNoteListFragment();
    @ContributesAndroidInjector
    abstract RelatedModulesFragment bindRelatedModulesFragment();
}
