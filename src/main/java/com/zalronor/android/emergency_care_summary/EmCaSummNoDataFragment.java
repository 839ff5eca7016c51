package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;

import javax.inject.Inject;

/**
 * Shown instead of the summary while the user has filled in none of its items; the host
 * activity's edit action leads to the edition screen.
 */
public class EmCaSummNoDataFragment extends ViewBinderFragment {

    @Inject
    public EmCaSummNoDataFragment() {
        // Instantiated by Dagger
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_emcasumm_no_data;
    }
}
