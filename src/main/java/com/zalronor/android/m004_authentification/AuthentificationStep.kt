/*
 * Ordered steps of the authentication flow, ending with END.
 */
package com.zalronor.android.m004_authentification

enum class AuthentificationStep {
    ENTER_CREDENTIALS,
    COLLECT_CREDENTIALS,
    COLLECT_PERSONAL_INFORMATION,
    REPLACE_PASSWORD,
    FORGOT_PASSWORD,
    CREATE_USER_ACCOUNT,
    UPDATE_USER_ACCOUNT,
    CONFIGURE_USER,
    USER_WELCOME,
    END;

    /**
     * Only the first five steps allow going back; every later step, including END, returns false.
     */
    val isBackNavigable: Boolean get() = listOf(ENTER_CREDENTIALS, COLLECT_CREDENTIALS, COLLECT_PERSONAL_INFORMATION, REPLACE_PASSWORD, FORGOT_PASSWORD).contains(this)
}
