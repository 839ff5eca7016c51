/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalronor.android.m006_appointments.model;

public class AppointmentToPlan_$$ExternalSynthetic0 {
}
