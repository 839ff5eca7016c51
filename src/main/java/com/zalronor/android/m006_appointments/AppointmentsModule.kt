/*
 * Dagger module that provides one AppointmentsNavigator per singleton component and builds the
 * coordinator from that same navigator plus the injected Context.
 */
package com.zalronor.android.m006_appointments

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppointmentsModule {
  @Provides
  @Singleton
  fun providesAppointmentsNavigator() = AppointmentsNavigator()

  @Provides
  @Singleton
  fun providesAppointmentsCoordinator(
    navigator: AppointmentsNavigator,
    context: Context
  ) = AppointmentsFlowCoordinator(navigator, context)
}
