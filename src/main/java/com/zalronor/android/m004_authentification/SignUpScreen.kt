/*
 * Screen displayed by CollectCredentialsAndConsentFragment, with a user payload that may be null.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.common.api.UserPayload
import com.zalronor.android.connection.registration.CollectCredentialsAndConsentFragment

class SignUpScreen(val userPayload: UserPayload?): AuthentificationScreen(CollectCredentialsAndConsentFragment::class)
