package com.zalronor.android.m006_appointments.model;

/**
 * Action déclenchée sur le compte rendu de rendez-vous
 */
public enum AppointmentReportSaveAction {
    /**
     * Le compte rendu est à enregistrer ou à modifier
     */
    APPOINTMENT_REPORT_SAVED,

    /**
     * Le compte rendu doit être supprimé
     */
    APPOINTMENT_REPORT_DELETED,

    /**
     * Une erreur est survenue sur le compte rendu
     */
    APPOINTMENT_REPORT_ERROR
}
