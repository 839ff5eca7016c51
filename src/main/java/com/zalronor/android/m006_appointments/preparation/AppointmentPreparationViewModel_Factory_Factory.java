/*
 * Supplies AppointmentPreparationViewModel.Factory objects for dependency injection from two
 * providers, one for the appointments model and one for the flow coordinator. get builds a new
 * Factory on every call, reading both providers at that moment, so nothing is cached here. create
 * wraps providers into this factory, while newInstance builds a Factory directly from ready
 * objects without any provider.
 */
package com.zalronor.android.m006_appointments.preparation;

import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator;
import com.zalronor.android.m006_appointments.AppointmentsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentPreparationViewModel_Factory_Factory
        implements Factory<AppointmentPreparationViewModel.Factory> {
    private final Provider<AppointmentsModel> modelProvider;
    private final Provider<AppointmentsFlowCoordinator> coordinatorProvider;

    public AppointmentPreparationViewModel_Factory_Factory(Provider<AppointmentsModel> modelProvider,
                                                           Provider<AppointmentsFlowCoordinator> coordinatorProvider) {

        this.modelProvider = modelProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public AppointmentPreparationViewModel.Factory get() {
        // Both providers are queried on each call, so the Factory receives whatever instances they
        // return now.
        return new AppointmentPreparationViewModel.Factory(modelProvider.get(), coordinatorProvider.get());
    }

    public static AppointmentPreparationViewModel_Factory_Factory create(Provider<AppointmentsModel> modelProvider,
                                                                         Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
        return new AppointmentPreparationViewModel_Factory_Factory(modelProvider, coordinatorProvider);
    }

    /**
     * Skips the providers entirely; the caller supplies the model and coordinator itself.
     */
    public static AppointmentPreparationViewModel.Factory newInstance(AppointmentsModel model,
                                                                      AppointmentsFlowCoordinator coordinator) {
        return new AppointmentPreparationViewModel.Factory(model, coordinator);
    }
}
