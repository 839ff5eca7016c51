/*
 * Drives the tutorial screen under Robolectric through its two buttons in turn on one activity:
 * first the connection button, whose started intent is read back from the shadow, then the quit
 * button, after which the read flag in the user preferences and the finishing state are checked.
 */
package com.zalronor.android.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zalronor.android.R;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The tutorial offers to sign in, and leaving it marks it read so it is not shown again.
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void signInOrQuit() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        tutorial.findViewById(R.id.tutorial_connection).performClick();
        // Robolectric only records the started intent and does not run the next activity, so the
        // tutorial is still there for the quit click.
        assertEquals(ConnectionActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        tutorial.findViewById(R.id.tutorial_quit).performClick();
        assertTrue(UserPreferences.isTutorialRead(tutorial));
        assertTrue(tutorial.isFinishing());
    }
}
