package com.zalronor.android.home.interfaces;

import com.zalronor.android.zalronor_user.UserData;

/**
 * Callback raised when the user confirms saving account data; the two flags state whether the
 * emergency-contact entries may be removed or created.
 */
public interface AccountSavingListener {
    void onSavePressed(UserData userData, String fileName, boolean isDeleteICEAllowed, boolean isCreateICEAllowed);
}
