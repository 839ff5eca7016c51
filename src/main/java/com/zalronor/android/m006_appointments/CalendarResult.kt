/*
 * Open base with no members for calendar outcomes such as creation or account choice.
 */
package com.zalronor.android.m006_appointments

open class CalendarResult
