/*
 * Screen displayed by ReplaceRecoveryPasswordFragment; unlike the sign-up screens, it requires a
 * non-null user payload.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.common.api.UserPayload
import com.zalronor.android.connection.recovery.ReplaceRecoveryPasswordFragment

class ReplaceTemporaryPasswordScreen(val userPayload: UserPayload): AuthentificationScreen(ReplaceRecoveryPasswordFragment::class)
