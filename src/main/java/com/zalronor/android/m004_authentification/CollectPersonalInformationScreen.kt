/*
 * Screen displayed by FinishAccountCreationFragment, with a user payload that may be null.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.common.api.UserPayload
import com.zalronor.android.connection.registration.FinishAccountCreationFragment

class CollectPersonalInformationScreen(val userPayload: UserPayload?): AuthentificationScreen(FinishAccountCreationFragment::class)
