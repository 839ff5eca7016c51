/*
 * Supplies AppointmentsNavigator instances by calling
 * AppointmentsModule.providesAppointmentsNavigator through a static helper, which throws if the
 * module returns null.
 */
package com.zalronor.android.m006_appointments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentsModule_ProvidesAppointmentsNavigatorFactory implements Factory<AppointmentsNavigator> {
    private final AppointmentsModule module;

    public AppointmentsModule_ProvidesAppointmentsNavigatorFactory(AppointmentsModule module) {
        this.module = module;
    }

    @Override
    public AppointmentsNavigator get() {
        // This class keeps no instance of its own, so each get() calls the module method again.
        return providesAppointmentsNavigator(module);
    }

    public static AppointmentsModule_ProvidesAppointmentsNavigatorFactory create(AppointmentsModule module) {
        return new AppointmentsModule_ProvidesAppointmentsNavigatorFactory(module);
    }

    /**
     * The message passed to checkNotNull is what surfaces at runtime when the module method
     * returns null.
     */
    public static AppointmentsNavigator providesAppointmentsNavigator(AppointmentsModule instance) {
        return Preconditions.checkNotNull(instance.providesAppointmentsNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
