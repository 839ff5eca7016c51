package com.zalronor.android.home.cgu;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;

import javax.inject.Inject;

/**
 * Shows the terms of use. The same fragment is shown from the drawer (CguShellActivity) and
 * during sign-up (ConnectionActivity), so it holds no state and reads nothing from its host.
 */
public class CGUFragment extends ViewBinderFragment {

    @Inject
    public CGUFragment() {
        // Instantiated by Dagger
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cgu;
    }
}
