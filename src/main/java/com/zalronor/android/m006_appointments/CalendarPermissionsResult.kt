/*
 * Open base class with no members, extended by the calendar permission outcome objects.
 */
package com.zalronor.android.m006_appointments

open class CalendarPermissionsResult
