package com.zalronor.android.connection.premium;

import java.util.regex.Pattern;

/**
 * Check if an activation code is well formatted or not.
 */
public class ActivationCodeValidator {

    /**
     * A lookahead rejects any whitespace, and then the code must be exactly 8 characters, or 16
     * for the other pattern. Dashes count toward the length, for example "ABCD-EFGH" has 9
     * characters and fails.
     */
    private static final String SHORT_ACTIVATION_CODE_PATTERN = "((?!.*[\\s]).{8})";
    private static final String ACTIVATION_CODE_PATTERN = "((?!.*[\\s]).{16})";

    /**
     * The field names do not match the pattern lengths. Either order gives the same result because
     * validate accepts a match on either pattern.
     */
    private static Pattern longPattern = Pattern.compile(SHORT_ACTIVATION_CODE_PATTERN);
    private static Pattern shortPattern = Pattern.compile(ACTIVATION_CODE_PATTERN);

    /**
     * Validates an activation code string.
     *
     * @param codeToValidate activation code string
     * @return true if code contains no whitespace and its length equals either 8 or 16
     * (including '-' characters), false otherwise
     */
    public boolean validate(final String codeToValidate) {
        // matches() requires the whole string to fit. A null input throws.
        return longPattern.matcher(codeToValidate).matches()
                || shortPattern.matcher(codeToValidate).matches();
    }
}
