/*
 * Screen displayed by ConnectionFragment with an email that may be null; the default view data
 * passes null.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.connection.authentication.ConnectionFragment

class SignInScreen(val email: String?): AuthentificationScreen(ConnectionFragment::class)
