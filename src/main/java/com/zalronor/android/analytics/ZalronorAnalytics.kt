/*
 * Wraps FirebaseAnalytics: a screen view sets the current screen from a ZalronorScreen's name and
 * class, and an event is logged by its name with no parameters.
 */
package com.zalronor.android.analytics

import android.app.Activity

import com.google.firebase.analytics.FirebaseAnalytics
import com.zalronor.android.tools.Qlog

import javax.inject.Inject

class ZalronorAnalytics @Inject constructor(val analytics: FirebaseAnalytics) {

    fun sendScreenViewHit(activity: Activity?, screen: ZalronorScreen) {
        // A null activity sends nothing and logs nothing.
        activity?.let {
            Qlog.d(ZalronorAnalytics::class.java, "Entering screen ${screen.screenName}")
            // Only the simple class name is sent, or null when the screen has no class, as for the
            // surgery entries.
            analytics.setCurrentScreen(activity, screen.screenName, screen.screenClass?.java?.simpleName)
        }
    }

    fun logEvent(zalronorEvent: ZalronorEvent) {
        analytics.logEvent(zalronorEvent.eventName, null)
    }

    companion object {

        const val TRACKER_FREE_USER_CONTRACT_TYPE = "NONE"
    }
}
