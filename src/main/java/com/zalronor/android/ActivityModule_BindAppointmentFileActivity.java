/*
 * Registers an injector factory keyed by AppointmentPreparationActivity, whatever the module name
 * says, so that activity's injected members are filled from a subcomponent built per instance.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.preparation.AppointmentPreparationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindAppointmentFileActivity.AppointmentPreparationActivitySubcomponent.class)
public abstract class ActivityModule_BindAppointmentFileActivity{
    private ActivityModule_BindAppointmentFileActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AppointmentPreparationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentPreparationActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AppointmentPreparationActivitySubcomponent extends AndroidInjector<AppointmentPreparationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppointmentPreparationActivity> {}
    }
}
