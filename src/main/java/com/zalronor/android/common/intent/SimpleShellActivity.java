package com.zalronor.android.common.intent;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;

/**
 * A single pane activity template that simply displays one fragment. Subclasses only need to provide the fragment to show, or null if the subclass
 * handles it differently.
 */
public abstract class SimpleShellActivity extends ZalronorRoboFragmentActivity {

    /**
     * Bound in onCreate after setContentView; it is null before that call.
     */
    @BindView(R.id.single_fragment_container)
    protected FrameLayout singleFragmentContainer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The content view must be set before binding, or the container lookup throws because the
        // view is absent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_shell);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag check stops a second fragment being added on every resume and after recreation,
        // where the manager restores the earlier one.
        if (getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT") == null) {
            Fragment mainFragment = createFragment();
            // A null from createFragment means the subclass fills the container itself, so nothing
            // is added.
            if (mainFragment != null) {
                getSupportFragmentManager().beginTransaction().add(singleFragmentContainer.getId(), mainFragment, "SINGLE_FRAGMENT").commit();
            }
        }
    }

    /**
     * Called on each resume that finds no tagged fragment; may return null.
     */
    protected abstract Fragment createFragment();

}
