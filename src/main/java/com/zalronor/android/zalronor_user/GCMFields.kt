/*
 * Pairs the stored GCM registration id, possibly null, with the stored GCM app version.
 */
package com.zalronor.android.zalronor_user

data class GCMFields(val oldGcmRegistrationId: String?, val appVersion: Int)
