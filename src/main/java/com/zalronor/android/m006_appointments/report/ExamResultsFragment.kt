/*
 * Shows the exam-result documents attached to an appointment report and lets the user photograph
 * new ones. It supplies the hooks of AbstractDocumentScanningFragment (category, add button,
 * container and document list), reading documents from the view model's current viewData. While
 * resumed it listens to addedExamResults and adds a thumbnail for each item on the main thread,
 * and onPause unsubscribes everything in subscriptions.
 */
package com.zalronor.android.m006_appointments.report

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.flexbox.FlexboxLayout
import com.google.common.collect.Lists
import com.zalronor.android.R
import com.zalronor.android.common.Constants
import com.zalronor.android.common.permissions.PermissionsUtils
import com.zalronor.android.common.ui.views.AdvisorSectionView
import com.zalronor.android.measure.note.models.AttachedFileData
import com.zalronor.android.tools.DocumentCategory

import rx.android.schedulers.AndroidSchedulers

class ExamResultsFragment : AbstractDocumentScanningFragment() {
    @BindView(R.id.appointment_report_exam_results_list_container)
    lateinit var examResultsContainer: FlexboxLayout

    @BindView(R.id.add_new_exam_results)
    lateinit var addNewExamResults: TextView

    @BindView(R.id.appt_report_exam_results_section_header)
    lateinit var examResultSectionHeader: AdvisorSectionView

    override val layout: Int
        get() = R.layout.fragment_report_exam_results

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In read-only mode the add button is hidden, and the header too when no documents exist,
        // so an empty read-only section shows nothing.
        if(isReadOnly){
            addNewExamResults.visibility = View.GONE
            if(documents.isEmpty()){
                examResultSectionHeader.visibility = View.GONE
            }
        }

        configureDocuments(documents)
    }

    override fun onResume() {
        super.onResume()

        // Subscribed in onResume and unsubscribed in onPause, so thumbnails are added only while
        // the fragment is visible; observeOn keeps addThumbnail's view changes on the main thread.
        subscriptions.add(viewModel.addedExamResults
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addThumbnail))

    }

    @OnClick(R.id.add_new_exam_results)
    fun addNewExamResult(){
        // The camera opens only when both consents are held; otherwise camera and storage
        // permissions are requested together under one request code.
        if(PermissionsUtils.hasConsentToCameraPermissions(context) &&
                PermissionsUtils.hasConsentToPicturesAccessibility(context)) {
            launchCamera()
        }
        else {
            requestPermissions( arrayOf<String>(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    Constants.REQUEST_CAMERA_AND_STORAGE_PERMISSIONS)
        }
    }

    override fun getDocumentCategory(): DocumentCategory = DocumentCategory.EXAM_RESULT

    override fun getAddDocumentView() : TextView = addNewExamResults

    override fun getAddDocumentContainer() = examResultsContainer

    override fun getDocuments(): List<AttachedFileData> {
        // Returns the live examResults list once viewData holds a value; before that it returns a
        // new empty list, so nothing is shown.
        return if (viewModel.viewData.hasValue()) viewModel.viewData.value!!.examResults
                else Lists.newArrayList()
    }

    override fun onPause() {
        super.onPause()

        for(subscription in subscriptions){
            subscription.unsubscribe()
        }
    }
}
