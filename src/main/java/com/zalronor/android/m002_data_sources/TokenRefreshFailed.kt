/*
 * Token refresh outcome that records which provider's refresh failed.
 */
package com.zalronor.android.m002_data_sources

class TokenRefreshFailed(val provider: Providers) : TokenRefreshStatus()
