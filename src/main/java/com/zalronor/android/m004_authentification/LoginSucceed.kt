/*
 * Login result carrying a user payload; as a data class, its equality uses the payload.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.common.api.UserPayload

data class LoginSucceed(val payload: UserPayload): LoginResult()
