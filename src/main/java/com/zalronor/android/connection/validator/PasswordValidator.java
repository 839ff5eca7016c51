package com.zalronor.android.connection.validator;

import java.util.regex.Pattern;

public class PasswordValidator {
	/**
	 * # Min 8 characters with :
	 * # At least one character from the "alphabet" which can be a letter or number.
	 *
	 * (?=.*\\w) --> At least one character from the "alphabet"
	 * (?=.*[0-9]) --> At least one number
	 * .{8,} --> min 8 characters
	 */
	private static final String PASSWORD_PATTERN = "((?=.*\\w)(?=.*[0-9]).{8,})";

	private Pattern pattern;

	public PasswordValidator() {
		pattern = Pattern.compile(PASSWORD_PATTERN);
	}

	/**
	 * Null is not guarded. Any eight characters that include at least one ASCII digit pass.
	 */
	public boolean validate(final String password) {
		return pattern.matcher(password).matches();
	}

	/**
	 * Throws when the first password is null. Comparison is exact and case-sensitive.
	 */
	public boolean match(final String password, final String matchingPassword) {
		return password.equals(matchingPassword);
	}
}
