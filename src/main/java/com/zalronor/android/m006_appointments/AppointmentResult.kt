/*
 * Open base class with no members that other result types can extend.
 */
package com.zalronor.android.m006_appointments

open class AppointmentResult
