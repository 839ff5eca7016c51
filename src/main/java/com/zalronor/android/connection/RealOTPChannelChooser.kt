/*
 * Picks the one-time password channel from the device: email when Tools.isEmulator() reports an
 * emulator, push otherwise.
 */
package com.zalronor.android.connection

import com.zalronor.android.m004_authentification.OTPChannel
import com.zalronor.android.tools.Tools

class RealOTPChannelChooser : OTPChannelChooser {

  override fun getOTPChannel(): OTPChannel = if (Tools.isEmulator()) OTPChannel.EMAIL else OTPChannel.PUSH
}
