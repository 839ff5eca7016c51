package com.zalronor.android.healthmodule;

import com.zalronor.android.connection.SignedInUser;

/**
 * Test support of the body modules: a new account on the backend replacement, signed in through
 * the app's sign-in screen (a woman of 1.68 m born in 1980, as SignedInUser creates it).
 */
public final class BodyTestUser {

    private BodyTestUser() {
    }

    public static void signIn() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
    }
}
