package com.zalronor.android.m006_appointments;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Basic interface for contributing AppointmentModuleActivity to the object graph
 */
@Subcomponent(modules = AppointmentModuleActivityModule.class)
public interface AppointmentModuleActivitySubComponent extends AndroidInjector<AppointmentModuleActivity> {
  /**
   * Factory used to create this subcomponent for each activity instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppointmentModuleActivity> {
  }
}
