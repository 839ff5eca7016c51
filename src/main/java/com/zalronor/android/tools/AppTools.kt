package com.zalronor.android.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build

import javax.inject.Inject

/**
 * Class with utility functions for network and device checks.
 */
class AppTools @Inject constructor() {

    /**
     * Method that check if the network is available on the device.
     *
     * @param context Context of the app.
     * @return If the device is connected to the network, it returns true. Otherwise, false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            // The cast assumes the connectivity service is present.
            val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // allNetworkInfo may return null, so the loop runs only after the null check below; an
            // empty array falls through to false.
            val netInfo: Array<NetworkInfo>? = connectivityManager.allNetworkInfo

            if (netInfo != null) {
                var i = 0
                while (i <= (netInfo.size - 1)) {
                    // Any single interface in CONNECTED state is enough to report the network as
                    // available.
                    if (netInfo[i] != null && netInfo[i].state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                    i++
                }
            }

            Qlog.v("Tools", "network is not available")
            return false

        } catch (ex: SecurityException) {
            // Lacking permission to read network state counts as no network, so callers never see
            // the exception.
            return false
        }

    }

    /**
     * Method that check if the app is running over an emulator or a real device.
     *
     * @return If the app is running over an emulator, it returns true. Otherwise, false.
     */
    fun isEmulator() = Build.PRODUCT != null && (Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("sdk_") || Build.PRODUCT.contains("_sdk"))
}
