/*
 * Strategy that computes biology limits for a user from optional extra arguments.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.zalronor_user.UserData;

public interface BiologyReferenceValues {
    BiologyLimits getLimits(UserData userData, Object... arguments);
}
