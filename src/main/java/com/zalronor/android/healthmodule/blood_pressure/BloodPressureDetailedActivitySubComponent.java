/*
 * Subcomponent that injects BloodPressureDetailedActivity, including its bloodPressureTable field.
 * It installs BloodPressureDetailedActivityModule so the activity's plot and history fragments get
 * their own injectors. Its Factory creates one subcomponent per activity instance.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BloodPressureDetailedActivityModule.class)
public interface BloodPressureDetailedActivitySubComponent extends AndroidInjector<BloodPressureDetailedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BloodPressureDetailedActivity> {
    }
}
