/*
 * Checks an email string against Android's standard email address pattern and rejects null or
 * empty input first.
 */
package com.zalronor.android.connection.validator;

import android.text.TextUtils;
import android.util.Patterns;

import javax.inject.Inject;

public class EmailValidator {
	@Inject
	public EmailValidator() {
		// Empty constructor for Dependency injector
	}

	public boolean validate(final String emailToValidate) {
		final boolean valid;

		// TextUtils.isEmpty covers both null and zero-length input, so the matcher never receives
		// null.
		if (TextUtils.isEmpty(emailToValidate)) {
			valid = false;
		} else {
			valid = Patterns.EMAIL_ADDRESS.matcher(emailToValidate).matches();
		}
		return valid;
	}
}
