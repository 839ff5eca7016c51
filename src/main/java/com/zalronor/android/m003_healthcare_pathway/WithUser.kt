/*
 * Pairs any value with the user's data and their surgery info, which may be null.
 */
package com.zalronor.android.m003_healthcare_pathway

import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.zalronor_user.UserData

data class WithUser<out T>(val elements : T,
                           val userData : UserData,
                           val surgeryInfo : SurgeryInfo?) {
}
