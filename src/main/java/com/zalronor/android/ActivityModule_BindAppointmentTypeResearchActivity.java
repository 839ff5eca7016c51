/*
 * Registers AppointmentTypeSelectionActivity for member injection; the map lookup uses the
 * activity's runtime class, which is the class given as the key here.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.preparation.AppointmentTypeSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindAppointmentTypeResearchActivity.AppointmentTypeSelectionActivitySubcomponent.class)
public abstract class ActivityModule_BindAppointmentTypeResearchActivity{
    private ActivityModule_BindAppointmentTypeResearchActivity() {}

    /**
     * If no included module contributes this entry, injecting the activity fails at run time
     * because no factory is found for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(AppointmentTypeSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentTypeSelectionActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is built by the factory for each instance it injects.
     */
    @Subcomponent
    public interface AppointmentTypeSelectionActivitySubcomponent extends AndroidInjector<AppointmentTypeSelectionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppointmentTypeSelectionActivity> {}
    }
}
