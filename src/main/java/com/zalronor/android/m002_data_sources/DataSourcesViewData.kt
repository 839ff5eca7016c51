/*
 * Bundles the data sources screen state: known and activated providers, the selected pedometer
 * index, an optional BLE device preference and the loading state.
 */
package com.zalronor.android.m002_data_sources

import com.zalronor.android.m002_data_sources.ble.BleDevicePref

data class DataSourcesViewData(
    val dataProviders: List<DataSourcesData>,
    val activatedDataProviders: List<DataSourcesData>,
    val selectedPedometerProvidersIndex: Int,
    val bleDevicePref: BleDevicePref?,
    val loadingState: LoadingState
)
