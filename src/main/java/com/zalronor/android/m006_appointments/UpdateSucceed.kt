/*
 * Wraps an updated AppointmentFileData as a successful AppointmentResult.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData

open class UpdateSucceed(val appointment: AppointmentFileData) : AppointmentResult()
