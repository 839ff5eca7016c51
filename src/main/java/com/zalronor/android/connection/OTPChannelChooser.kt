/*
 * Defines which channel a one-time password is sent through.
 */
package com.zalronor.android.connection

import com.zalronor.android.m004_authentification.OTPChannel

interface OTPChannelChooser {

  fun getOTPChannel() : OTPChannel
}
