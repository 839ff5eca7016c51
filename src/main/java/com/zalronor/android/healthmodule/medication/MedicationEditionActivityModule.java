/*
 * Declares, through Dagger.android, an injector subcomponent for MedicationEditionFragment that is
 * a child of the activity subcomponent installing this module.
 */
package com.zalronor.android.healthmodule.medication;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MedicationEditionActivityModule {

    @ContributesAndroidInjector
    abstract MedicationEditionFragment bindMedicationEditionFragment();

}
