/*
 * Builds RequestUserConsentActivity and plays the user: synthetic touches on the ScrollEndTextView
 * before and after scrolling it to the bottom, then a click on accept, reading the button's
 * enabled state and the activity's result.
 */
package com.zalronor.android.connection.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ScrollEndTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// At sign-up the health data consent can be accepted only once the user has scrolled to the end
// of its text; accepting returns to the sign-up form with the box ticked.
@RunWith(RobolectricTestRunner.class)
public class RequestUserConsentActivityTest {

    @Test
    public void acceptIsOfferedOnlyAtTheEndOfTheText() {
        RequestUserConsentActivity activity = Robolectric.buildActivity(RequestUserConsentActivity.class).setup().get();
        ScrollEndTextView consent = activity.findViewById(R.id.user_consent_text);
        View accept = activity.findViewById(R.id.user_consent_accept);

        // A touch with the text still at its top leaves accept disabled, so the touch alone does
        // not enable it.
        touch(consent);
        assertFalse(accept.isEnabled());

        // Scrolling by the full layout height reaches the end of the text, and the next touch
        // re-evaluates the button.
        consent.scrollTo(0, consent.getLayout().getHeight());
        touch(consent);
        assertTrue(accept.isEnabled());

        accept.performClick();
        assertTrue(activity.isFinishing());
        // Accepting finishes the screen with RESULT_OK, which the sign-up form reads as the ticked
        // box.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Sends a down and an up at the same point (10, 10) and the same time, the shortest gesture
     * that reaches the view's touch handling.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
