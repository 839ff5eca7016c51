package com.zalronor.android.m006_appointments.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Appointments are stored by their code; only the ones with a caregiver (medical and paramedical)
// are prepared, and only those get the situation report.
public class AppointmentTypeTest {

    @Test
    public void everyTypeIsFoundBackFromItsStoredCode() {
        for (AppointmentType type : AppointmentType.values()) {
            assertEquals(type, AppointmentType.fromSnomed(type.getSnomed()).get());
        }
        assertFalse(AppointmentType.fromSnomed(null).isPresent());
    }

    @Test
    public void onlyCaregiverAppointmentsArePrepared() {
        assertTrue(AppointmentType.GENERAL_PRACTITIONER.needPreparation());
        assertTrue(AppointmentType.NURSE.needPreparation());
        assertFalse(AppointmentType.BLOOD_TEST.needPreparation());
        assertFalse(AppointmentType.COLONOSCOPY.needPreparation());
        assertFalse(AppointmentType.MAMMOGRAPHY.needPreparation());
    }
}
