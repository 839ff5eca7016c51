package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m004_authentification.ErrorType
import com.zalronor.android.m004_authentification.FieldError
import com.zalronor.android.m006_appointments.model.AppointmentType

import org.joda.time.DateTime

/**
 * AppointmentInformationViewData
 */
data class AppointmentInformationViewData(val type: AppointmentType?= null,
                                          val startDate: DateTime? = null,
                                          val endDate: DateTime? = null,
                                          val practitioner: String? = null,
                                          val saveInCalendar : Boolean = false,
                                          val error: FieldError<AppointmentInformationFields>? = null,
                                          val message: ErrorType? = null)
