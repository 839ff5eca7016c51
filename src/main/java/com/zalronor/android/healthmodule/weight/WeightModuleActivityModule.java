/*
 * Dagger module that uses ContributesAndroidInjector to declare injectors for the three fragments
 * the weight screen shows as tabs. Each fragment can then be field-injected inside the activity's
 * subcomponent, which installs this module.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.RelatedModulesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WeightModuleActivityModule {
    // Injector for WeightDataboardFragment
    @ContributesAndroidInjector
    abstract WeightDataboardFragment bindWeightDataboardFragment();

    // Injector for FilteredNoteListFragment
    @ContributesAndroidInjector
    abstract FilteredNoteListFragment bindFilteredNoteListFragment();

    // Injector for RelatedModulesFragment
    @ContributesAndroidInjector
    abstract RelatedModulesFragment bindRelatedModulesFragment();
}
