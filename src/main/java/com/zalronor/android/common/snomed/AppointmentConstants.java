/*
 * Holds shared constants for appointments: an immutable list of four favourite type codes, two
 * integer codes, string keys for extras and a description marker.
 */
package com.zalronor.android.common.snomed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class AppointmentConstants {

	public static final List<String> FAVORITE_APPOINTMENT_TYPES = ImmutableList.of("J-06100", "J-06136", "P3-30000", "J-06310");

	public static final int APPOINTMENT_TYPE_REQUEST = 200;

	public static final int APPOINTMENT_PERSONA_REQUEST = 300;

	public static final String APPOINTMENT_START_MILLIS = "appointmentStartMillis";

	public static final String APPOINTMENT_END_MILLIS = "appointmentEndMillis";

	public static final String APPOINTMENT_GROUP_EXTRA = "appointmentGroup";

	public static final String APPOINTMENT_PERSONA_EXTRA = "appointmentPersona";

	public static final String APPOINTMENT_TYPE_EXTRA = "appointmentType";

	public static final String APPOINTMENT_TYPE_SNOMED_EXTRA = "appointmentTypeSnomed";

	public static final String APPOINTMENT_TYPE_RESOURCE_EXTRA = "appointmentTypeResource";

	public static final String APPOINTMENT_SNOMED_EXTRA = "appointmentSnomed";

	/**
	 * The trimmed form below drops the four leading newlines and the trailing space, so it can
	 * still match the marker after surrounding whitespace has been stripped.
	 */
	public static final String DESCRIPTION_PREFIX = "\n\n\n\n=====\nRéférence ZALRONOR : ";
	public static final String DESCRIPTION_PREFIX_TRIMMED = "=====\nRéférence ZALRONOR :";

}
