/*
 * Open base class with no fields for token refresh outcomes, such as failed and not-failed.
 */
package com.zalronor.android.m002_data_sources

open class TokenRefreshStatus()
