/*
 * Pins the name rule: a non-empty name of up to fifty characters passes, spaces included, while
 * null, empty and fifty-one characters fail.
 */
package com.zalronor.android.connection.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.common.base.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The profile and account forms accept a name only when this validator does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsernameValidatorTest {

    @Test
    public void needsANameOfAtMostFiftyCharacters() {
        UsernameValidator validator = new UsernameValidator();
        assertTrue(validator.validate("Jeanne Dupont"));
        // These lines are the boundary pair: Strings.repeat builds names of exactly 50 and 51
        // letters, so the limit is inclusive at 50.
        assertTrue(validator.validate(Strings.repeat("a", 50)));
        assertFalse(validator.validate(Strings.repeat("a", 51)));
        assertFalse(validator.validate(""));
        assertFalse(validator.validate(null));
    }
}
