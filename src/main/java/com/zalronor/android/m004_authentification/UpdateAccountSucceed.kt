package com.zalronor.android.m004_authentification

import com.zalronor.android.common.api.UserPayload

/**
 * Login result once the server has saved the account, carrying the payload the next step needs.
 */
data class UpdateAccountSucceed(val payload: UserPayload): LoginResult()
