/*
 * Accepts any non-empty username of at most 50 characters. A 50-character name passes, 51 fails,
 * and null or empty input is rejected.
 */
package com.zalronor.android.connection.validator;

import android.text.TextUtils;

public class UsernameValidator {
	private static final int USERNAME_MAX_LENGTH = 50;

	public boolean validate(final String usernameToValidate) {
		final boolean valid;

		if (TextUtils.isEmpty(usernameToValidate)) {
			valid = false;
		} else {
			valid = (usernameToValidate.length() <= USERNAME_MAX_LENGTH);
		}
		return valid;
	}
}
