/*
 * Login result with a payload; as a plain class, it is equal only to itself.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.common.api.UserPayload

class ReplacePasswordSucceed(val payload: UserPayload): LoginResult()
