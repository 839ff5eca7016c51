/*
 * Defines three ordered lists of AuthentificationStep values, one per authentication path, passed
 * as varargs and exposed as steps. SIGN_IN and SIGN_UP both start with ENTER_CREDENTIALS and end
 * with CONFIGURE_USER, USER_WELCOME and END, while FORGOT_PASSWORD holds only two steps.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.m004_authentification.AuthentificationStep.*

enum class AuthentificationLane(vararg val steps: AuthentificationStep) {
    SIGN_IN(
            ENTER_CREDENTIALS,
            COLLECT_PERSONAL_INFORMATION,
            UPDATE_USER_ACCOUNT,
            REPLACE_PASSWORD,
            CONFIGURE_USER,
            USER_WELCOME,
            END),
    SIGN_UP(
            ENTER_CREDENTIALS,
            COLLECT_CREDENTIALS,
            COLLECT_PERSONAL_INFORMATION,
            CREATE_USER_ACCOUNT,
            CONFIGURE_USER,
            USER_WELCOME,
            END),
    FORGOT_PASSWORD(ENTER_CREDENTIALS, AuthentificationStep.FORGOT_PASSWORD)
}
