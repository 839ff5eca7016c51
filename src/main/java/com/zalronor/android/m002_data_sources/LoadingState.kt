/*
 * Sealed base for loading states, pairing a loading flag with a string resource.
 */
package com.zalronor.android.m002_data_sources

import androidx.annotation.StringRes

sealed class LoadingState(
    val loading: Boolean,
    @StringRes
    val messageRes: Int,
)
