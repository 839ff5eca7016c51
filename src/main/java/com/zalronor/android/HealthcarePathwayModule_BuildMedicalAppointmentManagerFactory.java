/*
 * Adapts the module's buildMedicalAppointmentManager provider to
 * Factory<MedicalAppointmentManager>. The constructor only stores the module and five Providers,
 * so no dependency is resolved until get() runs. get() then resolves each provider in the module
 * method's parameter order and passes the values to the static buildMedicalAppointmentManager.
 * That method calls the module and rejects a null result, and the static create method just
 * forwards to the constructor.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.reminders.AppointmentToPlanDiscarder;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentManager;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentReminderProducer;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentReportReminderProducer;
import com.zalronor.android.m006_appointments.reminders.SituationReportAvailableReminderProducer;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthcarePathwayModule_BuildMedicalAppointmentManagerFactory implements Factory<MedicalAppointmentManager> {

    /**
     * This is the module whose buildMedicalAppointmentManager the static builder calls. The module
     * declares no fields, so sharing one instance across calls carries no state.
     */
    private final HealthcarePathwayModule module;
    private final Provider<UserSessionRegistry> userSessionRegistryProvider;
    private final Provider<MedicalAppointmentReminderProducer> medicalAppointmentReminderProducerProvider;
    /**
     * Some provider field names shorten the dependency's type name, dropping the word Producer.
     * Each one still feeds the module parameter in the same position.
     */
    private final Provider<MedicalAppointmentReportReminderProducer> appointmentReportReminderProvider;
    private final Provider<AppointmentToPlanDiscarder> appointmentToPlanDiscarderProvider;
    private final Provider<SituationReportAvailableReminderProducer> situationReportAvailableReminderProvider;

    public HealthcarePathwayModule_BuildMedicalAppointmentManagerFactory(HealthcarePathwayModule module,
            Provider<UserSessionRegistry> userSessionRegistryProvider,
            Provider<MedicalAppointmentReminderProducer> medicalAppointmentReminderProducerProvider,
            Provider<MedicalAppointmentReportReminderProducer> appointmentReportReminderProvider,
            Provider<AppointmentToPlanDiscarder> appointmentToPlanDiscarderProvider,
            Provider<SituationReportAvailableReminderProducer> situationReportAvailableReminderProvider) {
        this.module = module;
        this.userSessionRegistryProvider = userSessionRegistryProvider;
        this.medicalAppointmentReminderProducerProvider = medicalAppointmentReminderProducerProvider;
        this.appointmentReportReminderProvider = appointmentReportReminderProvider;
        this.appointmentToPlanDiscarderProvider = appointmentToPlanDiscarderProvider;
        this.situationReportAvailableReminderProvider = situationReportAvailableReminderProvider;
    }

    /**
     * Every call resolves all five providers and makes a fresh call to the module method. This
     * class caches nothing itself, so repeated get() calls reach the module repeatedly.
     */
    @Override
    public MedicalAppointmentManager get() {
        return buildMedicalAppointmentManager(module,
                userSessionRegistryProvider.get(),
                medicalAppointmentReminderProducerProvider.get(),
                appointmentReportReminderProvider.get(),
                appointmentToPlanDiscarderProvider.get(),
                situationReportAvailableReminderProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order and
     * returning a new factory.
     */
    public static HealthcarePathwayModule_BuildMedicalAppointmentManagerFactory create(HealthcarePathwayModule module,
            Provider<UserSessionRegistry> userSessionRegistryProvider,
            Provider<MedicalAppointmentReminderProducer> medicalAppointmentReminderProducerProvider,
            Provider<MedicalAppointmentReportReminderProducer> appointmentReportReminderProvider,
            Provider<AppointmentToPlanDiscarder> appointmentToPlanDiscarderProvider,
            Provider<SituationReportAvailableReminderProducer> situationReportAvailableReminderProvider) {
        return new HealthcarePathwayModule_BuildMedicalAppointmentManagerFactory(module,
                userSessionRegistryProvider, medicalAppointmentReminderProducerProvider,
                appointmentReportReminderProvider, appointmentToPlanDiscarderProvider,
                situationReportAvailableReminderProvider);
    }

    /**
     * Usable without a factory instance when the dependencies are already resolved. If the module
     * returns null, checkNotNull throws a NullPointerException with the message below; otherwise
     * the manager passes through unchanged.
     */
    public static MedicalAppointmentManager buildMedicalAppointmentManager(HealthcarePathwayModule instance,
            UserSessionRegistry userSessionRegistry,
            MedicalAppointmentReminderProducer medicalAppointmentReminderProducer,
            MedicalAppointmentReportReminderProducer appointmentReportReminderProducer,
            AppointmentToPlanDiscarder appointmentToPlanDiscarder,
            SituationReportAvailableReminderProducer situationReportAvailableReminderProducer) {
        return Preconditions.checkNotNull(
                instance.buildMedicalAppointmentManager(
                        userSessionRegistry,
                        medicalAppointmentReminderProducer,
                        appointmentReportReminderProducer,
                        appointmentToPlanDiscarder,
                        situationReportAvailableReminderProducer
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
