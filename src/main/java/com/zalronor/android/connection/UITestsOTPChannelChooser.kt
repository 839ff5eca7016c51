/*
 * Always answers push as the one-time password channel, whatever the device.
 */
package com.zalronor.android.connection

import com.zalronor.android.m004_authentification.OTPChannel

class UITestsOTPChannelChooser : OTPChannelChooser {

  override fun getOTPChannel(): OTPChannel = OTPChannel.PUSH
}
