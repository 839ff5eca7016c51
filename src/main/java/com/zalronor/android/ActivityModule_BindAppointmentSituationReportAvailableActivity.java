/*
 * Supplies the injector for AppointmentSituationReportAvailableActivity by contributing its
 * subcomponent factory to the class-keyed multibound map that dispatching injection reads.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.preparation.AppointmentSituationReportAvailableActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be named in this attribute; otherwise the parent cannot build it, and the
 * binding below could not obtain its factory.
 */
@Module(subcomponents = ActivityModule_BindAppointmentSituationReportAvailableActivity.AppointmentSituationReportAvailableActivitySubcomponent.class)
public abstract class ActivityModule_BindAppointmentSituationReportAvailableActivity {
    private ActivityModule_BindAppointmentSituationReportAvailableActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AppointmentSituationReportAvailableActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentSituationReportAvailableActivitySubcomponent.Factory builder);

    /**
     * With no modules and no scope, this subcomponent only injects the activity's members, taking
     * every dependency from the parent.
     */
    @Subcomponent
    public interface AppointmentSituationReportAvailableActivitySubcomponent extends AndroidInjector<AppointmentSituationReportAvailableActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppointmentSituationReportAvailableActivity> {}
    }
}
