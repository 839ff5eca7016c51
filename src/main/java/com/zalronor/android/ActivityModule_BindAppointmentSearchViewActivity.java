/*
 * Wires AppointmentSelectionActivity into dagger-android: the parent component gains a factory
 * entry keyed by that class, and each injection builds a subcomponent that fills the activity's
 * injected members.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.preparation.AppointmentSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindAppointmentSearchViewActivity.AppointmentSelectionActivitySubcomponent.class)
public abstract class ActivityModule_BindAppointmentSearchViewActivity{
    /**
     * The module has only abstract bindings, so Dagger never needs an instance and construction is
     * blocked.
     */
    private ActivityModule_BindAppointmentSearchViewActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AppointmentSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentSelectionActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AppointmentSelectionActivitySubcomponent extends AndroidInjector<AppointmentSelectionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppointmentSelectionActivity> {}
    }
}
