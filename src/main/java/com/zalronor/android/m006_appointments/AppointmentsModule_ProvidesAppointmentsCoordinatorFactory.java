/*
 * Supplies AppointmentsFlowCoordinator instances for injection by delegating to
 * AppointmentsModule.providesAppointmentsCoordinator. Each get() pulls a navigator and a context
 * from their providers and passes them to the static helper. The helper turns a null result from
 * the module into a NullPointerException that carries the message shown.
 */
package com.zalronor.android.m006_appointments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentsModule_ProvidesAppointmentsCoordinatorFactory implements Factory<AppointmentsFlowCoordinator> {
    private final AppointmentsModule module;

    private final Provider<AppointmentsNavigator> navigatorProvider;

    private final Provider<Context> contextProvider;

    public AppointmentsModule_ProvidesAppointmentsCoordinatorFactory(AppointmentsModule module, Provider<AppointmentsNavigator> navigatorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppointmentsFlowCoordinator get() {
        // Both providers are resolved on every call, so whether two coordinators share a navigator
        // or context depends on how those providers are scoped.
        return providesAppointmentsCoordinator(module, navigatorProvider.get(), contextProvider.get());
    }

    public static AppointmentsModule_ProvidesAppointmentsCoordinatorFactory create(AppointmentsModule module, Provider<AppointmentsNavigator> navigatorProvider, Provider<Context> contextProvider) {
        return new AppointmentsModule_ProvidesAppointmentsCoordinatorFactory(module, navigatorProvider, contextProvider);
    }

    /**
     * Can be called directly with arguments that are already resolved; Preconditions.checkNotNull
     * returns the module's value unchanged when it is not null.
     */
    public static AppointmentsFlowCoordinator providesAppointmentsCoordinator(AppointmentsModule instance, AppointmentsNavigator navigator, Context context) {
        return Preconditions.checkNotNull(instance.providesAppointmentsCoordinator(navigator, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
