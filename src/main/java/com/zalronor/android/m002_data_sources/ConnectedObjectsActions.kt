/*
 * Callbacks an implementer receives about provider link URLs, provider linking results, failed
 * token refreshes and requests to change the default pedometer provider.
 */
package com.zalronor.android.m002_data_sources

interface ConnectedObjectsActions {
    fun onGetProviderLinkUrlSuccess(url: String, requestLink: Int, pairingErrorMessage: Int)
    fun onGetProviderLinkUrlError(message: Int);


    fun onLinkProviderSuccess(message: Int?)
    fun onLinkProviderError(message: Int)

    fun showTokenRefreshFailed(provider: Providers)

    fun askPermissionToChangeDefaultPedometerProvider(provider: Providers)
}
