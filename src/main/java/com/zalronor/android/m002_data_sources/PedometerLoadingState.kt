/*
 * Active loading state that carries the pedometer configuration message resource.
 */
package com.zalronor.android.m002_data_sources

import com.zalronor.android.R

object PedometerLoadingState : LoadingState(true, R.string.pedometer_configuration_message)
