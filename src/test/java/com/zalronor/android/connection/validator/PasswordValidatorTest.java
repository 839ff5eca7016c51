/*
 * Pins the password rule at eight characters with at least one digit, and requires the
 * confirmation to match the password exactly.
 */
package com.zalronor.android.connection.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Sign-in, sign-up and the password changes accept a password only when this validator does.
public class PasswordValidatorTest {

    private final PasswordValidator validator = new PasswordValidator();

    @Test
    public void needsEightCharactersWithADigit() {
        assertTrue(validator.validate("secret12"));
        // Seven characters with a digit fails, one short of the minimum, so the length check is
        // inclusive at eight.
        assertFalse(validator.validate("secret1"));
        assertFalse(validator.validate("secretpassword"));
    }

    @Test
    public void confirmationMustBeIdentical() {
        assertTrue(validator.match("secret12", "secret12"));
        // The two differ only in the case of the first letter, which is enough to fail, so the
        // comparison is case-sensitive.
        assertFalse(validator.match("secret12", "Secret12"));
    }
}
