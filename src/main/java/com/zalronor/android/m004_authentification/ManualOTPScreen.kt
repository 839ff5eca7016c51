/*
 * Screen displayed by EmailOtpFragment that carries a non-null email.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.connection.authentication.EmailOtpFragment

class ManualOTPScreen(val email: String): AuthentificationScreen(EmailOtpFragment::class)
