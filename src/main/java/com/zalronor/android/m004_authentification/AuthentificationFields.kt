/*
 * Lists the authentication input fields, plus an ALERT entry, all typed as Fields.
 */
package com.zalronor.android.m004_authentification

enum class AuthentificationFields : Fields {
    ALERT,
    EMAIL,
    PASSWORD,
    CGU,
    HEALTH_DATA_CONSENT,
    CONFIRMATION_PASSWORD,
    GENDER,
    NAME,
    BIRTHDAY,
    HEIGHT,
    ACTIVITY_LEVEL
}
