/*
 * Declares the screen navigation, Play Services failure, push and OTP receiver, and password reset
 * callbacks that an implementing class provides to the authentication code.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.zalronor_user.UserData

interface AuthentificationActions {
    fun openForgotPasswordScreen(email: String)
    fun checkPlayServiceFailed(resultCode: Int)
    fun openUserWelcomeScreen()
    fun openManualOTPScreen(email : String)
    fun unregisterPushReceiver()
    fun registerOTPReceiver(email : String)
    fun waitForOTP(email : String)
    fun openHomeActivity(user: UserData)
    fun passwordResetSucceed()
}
