/*
 * Prepares the content of an assistance service description screen for one BusinessServiceId. The
 * constructor maps the id to a title string resource and looks up the user's matching service. It
 * builds Data only when that service has both a phone number and a description. Callers read data,
 * which is null when the service is missing or incomplete, and send call button presses to
 * onAssistanceCallButtonPressed, which routes them to the actions callbacks. The companion maps
 * the same ids to analytics screens.
 */
package com.zalronor.android.m001_assistance_platform

import android.net.Uri

import com.zalronor.android.R
import com.zalronor.android.access.BusinessServiceId
import com.zalronor.android.access.ZalronorService
import com.zalronor.android.analytics.ZalronorScreen
import com.zalronor.android.zalronor_user.UserData

class AssistancePlatformDescriptionViewModel(val user: UserData, private val businessServiceId: BusinessServiceId, private val actions: AssistancePlatformDescriptionActions) {
    val data: Data?
    private val title: Int
    private val callService: ZalronorService?

    data class Data(
        val title: Int,
        val serviceDescription:String,
        val providerImage: Uri?,
        val pricingImage: Uri?,
        val iconImage: Uri?
    )

    init {
        // Ids outside the five assistance call types get title 0, and Data still carries that
        // value if a service is found.
        title = when (businessServiceId) {
            BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS -> R.string.assistance_call_psyche
            BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE -> R.string.assistance_call_bloodpressure
            BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL -> R.string.assistance_call_general
            BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION -> R.string.assistance_call_nutrition
            BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION -> R.string.assistance_call_hospitalization
            else -> 0
        }

        val service = user.zalronorServiceByType(businessServiceId)

        // A service is only usable when it has both a phone number and a description
        callService =
            if (service == null || service.phoneNumber == null || service.serviceDescription == null)
                null
            else
                service

        // The !! on serviceDescription holds because callService is non-null only after that field
        // was checked. Null image URLs stay null instead of being parsed.
        data = if (callService == null) null
            else Data(
                title = title,
                serviceDescription = callService.serviceDescription!!,
                providerImage = callService.imageUrl?.let { Uri.parse(it) },
                pricingImage = callService.pricingImageUrl?.let { Uri.parse(it) },
                iconImage = callService.iconUrl?.let { Uri.parse(it) }
            )
    }

    /**
     * Dials only when the service passed the construction check and isAvailable() also holds at
     * press time. Otherwise, including when data is null, the unavailable message is shown.
     */
    fun onAssistanceCallButtonPressed() {
        if (callService != null && callService.isAvailable()) {
            val phoneNumber = callService.phoneNumber
            actions.openDialer(phoneNumber)
        } else {
            actions.displayUnavailableServiceInformation()
        }
    }

    companion object {
        /**
         * Unlisted ids map to UNKNOWN, matching the 0 title given for them in init.
         */
        fun getScreenName(businessServiceId: BusinessServiceId): ZalronorScreen {
            return when (businessServiceId) {
                BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS -> ZalronorScreen.ASSISTANCE_STRESS
                BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE -> ZalronorScreen.ASSISTANCE_BLOODPRESSURE
                BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL -> ZalronorScreen.ASSISTANCE_GENERAL
                BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION -> ZalronorScreen.ASSISTANCE_NUTRITION
                BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION -> ZalronorScreen.ASSISTANCE_HOSPITALIZATION
                else -> ZalronorScreen.UNKNOWN
            }
        }
    }
}
