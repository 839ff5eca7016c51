/*
 * Report mode for changing an existing report, keeping the report being edited plus weight and
 * blood pressure readings that may be set later.
 */
package com.zalronor.android.m006_appointments.report

import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.measure.blood_pressure.BloodPressureData
import com.zalronor.android.measure.weight.WeightData

class Edition(
        val initialReport: AppointmentFileData,
        var weightData: WeightData? = null,
        var bloodPressureData: BloodPressureData? = null
) : AppointmentReportMode()
