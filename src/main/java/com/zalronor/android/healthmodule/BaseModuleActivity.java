package com.zalronor.android.healthmodule;

import android.os.Bundle;
import android.view.Window;

import com.zalronor.android.common.intent.SlidingMenuActivity;

/**
 * Base of the health module screens (blood pressure, cholesterol, glycaemia, pain, psyche, steps,
 * temperature, weight): a drawer screen whose tabs each module sets up itself. Its fields are
 * those of the drawer screen, injected by BaseModuleActivity_MembersInjector.
 */
public abstract class BaseModuleActivity extends SlidingMenuActivity {

    /**
     * A module that keeps the standard action bar (title and drawer toggle) returns true; the
     * others get a screen without a title bar.
     */
    protected boolean usesDefaultActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be chosen before the drawer screen sets its content view.
        if (!usesDefaultActionBar()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
    }
}
