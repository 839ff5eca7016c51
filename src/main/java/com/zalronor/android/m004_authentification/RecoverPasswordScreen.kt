/*
 * Screen displayed by PasswordRecoveryFragment that carries a non-null email.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.connection.recovery.PasswordRecoveryFragment

class RecoverPasswordScreen(val email: String): AuthentificationScreen(PasswordRecoveryFragment::class)
