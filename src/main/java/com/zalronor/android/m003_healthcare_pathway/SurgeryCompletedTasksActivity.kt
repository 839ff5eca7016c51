/*
 * Shows the completed tasks linked to one surgery task, passed in through the launching intent,
 * inside a single fragment. onCreate builds the SurgeryCompletedTasksViewModel from the injected
 * factory and sets up the close-icon action bar. createFragment hands that view model to the
 * fragment, so the lateinit field must be set before the fragment is requested. A screen-view hit
 * is sent on every resume.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.zalronor.android.R
import com.zalronor.android.analytics.ZalronorAnalytics
import com.zalronor.android.analytics.ZalronorScreen
import com.zalronor.android.common.intent.SimpleShellActivity
import com.zalronor.android.common.ui.ZalronorUiUtils
import javax.inject.Inject

class SurgeryCompletedTasksActivity : SimpleShellActivity() {

    @Inject
    lateinit var zalronorAnalytics: ZalronorAnalytics

    lateinit private var viewModel: SurgeryCompletedTasksViewModel
    @Inject
    lateinit var viewModelFactory: SurgeryCompletedTasksViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The surgery task is read from this extra key. If it is missing there is nothing to load,
        // so the activity closes at once and never creates the view model or action bar.
        val surgeryItem = intent.getParcelableExtra<RecommendedMedicalTaskData?>("ZALRONOR_SURGERY_TASK")
        if (surgeryItem == null) {
            finish()
            return
        }
        viewModel = viewModelFactory.create(surgeryItem)
        ZalronorUiUtils.initActionBarV2(actionBar, R.drawable.ico_close_selector_layer,
                getString(R.string.recommended_surgical_operation_details_title))
    }

    override fun onResume() {
        super.onResume()
        zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.COMPLETED_SURGERY_DETAILS)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The action bar's close icon behaves like the back button.
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun createFragment(): Fragment {
        return SurgeryCompletedTasksFragment().withViewModel(viewModel)
    }
}
