/*
 * Wraps a JWT and checks its issued and expiry claims against the current time, optionally
 * treating it as invalid some minutes early.
 */
package com.zalronor.android.connection.authentication

import android.content.Context

import com.auth0.android.jwt.JWT
import com.zalronor.android.connection.ConnectionPreferences

import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.ReadablePeriod

data class ApiToken(val jwt: JWT) {

    companion object {
        private val sessionDuration: ReadablePeriod = Minutes.minutes(5)

        /**
         * Returns null when no secure token is stored; otherwise parses the stored string as a
         * JWT.
         */
        fun fromSharedPreferences(context : Context) : ApiToken? {
            val secureToken = ConnectionPreferences.load(context).getSecureToken()

            return if (secureToken == null) null else
                ApiToken(JWT(secureToken))
        }
    }

    fun isInvalid(): Boolean {
        return isInvalidOrSoonInvalid(Minutes.ZERO)
    }
    @JvmOverloads
    fun isInvalidOrSoonInvalid(duration : ReadablePeriod = sessionDuration): Boolean {
        val now = DateTime.now()
        val expired = DateTime(jwt.expiresAt).minus(duration)
        val created = DateTime(jwt.issuedAt).minusMinutes(1)
        // Invalid once now passes expiry minus the margin, or is over a minute before issue; with
        // expiry 12:00 and the default 5 minutes, it fails after 11:55.
        return now.isAfter(expired) || now.isBefore(created)
    }


}
