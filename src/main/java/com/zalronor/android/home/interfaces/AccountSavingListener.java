package com.zalronor.android.home.interfaces;

import com.zalronor.android.zalronor_user.UserData;

/**
 * Callback raised when the user confirms saving account data, with the user's secure token;
 * mustGoHome asks the host to leave the screen once saved, and mailEdited tells that the email
 * address was changed.
 */
public interface AccountSavingListener {
    void onSavePressed(UserData userData, String secureToken, boolean mustGoHome, boolean mailEdited);
}
