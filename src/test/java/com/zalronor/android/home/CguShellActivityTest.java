/*
 * Builds the terms-of-use shell with nobody signed in and checks that the fragment under the
 * legal-notice tag is a CGUFragment showing the French terms heading.
 */
package com.zalronor.android.home;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalronor.android.common.Constants;
import com.zalronor.android.home.cgu.CGUFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2.8: the terms of use open from the drawer, signed in or not.
 */
@RunWith(RobolectricTestRunner.class)
public class CguShellActivityTest {

    @Test
    public void termsOfUseAreShownWithoutSignIn() {
        CguShellActivity activity = Robolectric.buildActivity(CguShellActivity.class).setup().get();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(Constants.TAG_LEGAL_NOTICE_FRAGMENT);
        assertTrue(fragment instanceof CGUFragment);
        // The casts expect the fragment's root to be a ViewGroup whose first child holds the text;
        // another layout fails with a ClassCastException.
        TextView text = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Conditions générales d'utilisation"));
    }
}
