/*
 * Callbacks the assistance view model uses to dial or report unavailability.
 */
package com.zalronor.android.m001_assistance_platform

interface AssistancePlatformDescriptionActions{
    fun openDialer(number: String)
    fun displayUnavailableServiceInformation()
}
