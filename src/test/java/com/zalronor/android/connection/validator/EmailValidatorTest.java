/*
 * Checks the e-mail validator against one well-formed address and four rejects: null, an empty
 * string, an address with nothing after the at sign, and an address holding a space.
 */
package com.zalronor.android.connection.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The sign-in and sign-up forms accept an e-mail only when this validator does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmailValidatorTest {

    @Test
    public void acceptsAddressesAndRejectsEmptyOrMalformedOnes() {
        // The test runs under Robolectric with a bare Application, so the validator can be built
        // and called without a device.
        EmailValidator validator = new EmailValidator();
        assertTrue(validator.validate("jane.doe@example.org"));
        // A null address must come back false rather than throw, or the test errors out instead of
        // passing.
        assertFalse(validator.validate(null));
        assertFalse(validator.validate(""));
        assertFalse(validator.validate("jane.doe@"));
        assertFalse(validator.validate("jane doe@example.org"));
    }
}
