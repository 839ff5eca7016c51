/*
 * Lists the fragment types that can be injected inside the cholesterol activity's subcomponent:
 * the related-modules tab, the filtered notes tab and the databoard. Each abstract method stands
 * for one child injector for that fragment type.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.RelatedModulesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CholesterolModuleActivityModule {

    @ContributesAndroidInjector
    abstract RelatedModulesFragment bindRelatedModulesFragment();

    @ContributesAndroidInjector
    abstract FilteredNoteListFragment bindFilteredNoteListFragment();

    @ContributesAndroidInjector
    abstract CholesterolDataboardFragment bindCholesterolDataboardFragment();

}
