/*
 * Single shared exception that signals failed GCM registration.
 */
package com.zalronor.android.m004_authentification

object GcmRegistrationFailed : java.lang.RuntimeException("GCM registration failed")
