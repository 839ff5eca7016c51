/*
 * Active loading state that carries the linking-account message resource.
 */
package com.zalronor.android.m002_data_sources

import com.zalronor.android.R

object ExternalProviderLoadingState : LoadingState(true, R.string.linking_account_message)
