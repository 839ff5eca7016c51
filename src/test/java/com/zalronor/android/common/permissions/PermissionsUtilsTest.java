/*
 * Checks that hasConsentToCalendarAccess reports true only once both READ_CALENDAR and
 * WRITE_CALENDAR are granted, granting them one at a time through the shadow application.
 */
package com.zalronor.android.common.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The device calendar bridge writes appointments only once the user granted both calendar
// permissions; one of the two is not enough.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsUtilsTest {

    @Test
    public void calendarAccessNeedsReadAndWrite() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants no runtime permission until asked to, so the first check is false.
        assertFalse(PermissionsUtils.hasConsentToCalendarAccess(app));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        assertFalse(PermissionsUtils.hasConsentToCalendarAccess(app));

        // Grants add up, so after this call both permissions are held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        assertTrue(PermissionsUtils.hasConsentToCalendarAccess(app));
    }
}
