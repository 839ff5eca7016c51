/*
 * Accepts logins of 3 to 32 characters that contain no whitespace. For example, "jdoe" passes,
 * while "jo" and "j doe" fail.
 */
package com.zalronor.android.connection.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginValidator {
	/**
	 * # All characters except { ' ' }
	 * # length between 3 and 32
	 */
	private static final String LOGIN_PATTERN = "((?!.*[\\s]).{3,32})";

	private Pattern pattern;
	private Matcher matcher;

	public LoginValidator() {
		pattern = Pattern.compile(LOGIN_PATTERN);
	}

	public boolean validate(final String loginToValidate) {
		// matches() requires the whole string to fit, so a 33-character login fails. Null input
		// throws from pattern.matcher.
		matcher = pattern.matcher(loginToValidate);
		return matcher.matches();
	}
}
