/*
 * Declares the subcomponent that injects CholesterolModuleActivity and includes the fragment
 * injectors listed in CholesterolModuleActivityModule. Its Factory builds one subcomponent for
 * each activity instance.
 */
package com.zalronor.android.healthmodule.cholesterol;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CholesterolModuleActivityModule.class})
public interface CholesterolModuleActivitySubComponent extends AndroidInjector<CholesterolModuleActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CholesterolModuleActivity> {
    }
}
