/*
 * Shows the prescriptions attached to an appointment report and lets the user add new ones with
 * the camera. Its overrides supply the base scanning class with the layout, container, add button,
 * document category and current prescriptions. While resumed, it listens to the view model's
 * added-prescription stream and adds a thumbnail for each emission. Pausing unsubscribes every
 * stored subscription.
 */
package com.zalronor.android.m006_appointments.report

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.flexbox.FlexboxLayout
import com.zalronor.android.R
import com.zalronor.android.common.Constants
import com.zalronor.android.common.permissions.PermissionsUtils
import com.zalronor.android.common.ui.views.AdvisorSectionView
import com.zalronor.android.measure.note.models.AttachedFileData
import com.zalronor.android.tools.DocumentCategory
import rx.android.schedulers.AndroidSchedulers

class PrescriptionsFragment : AbstractDocumentScanningFragment() {
    override val layout: Int = R.layout.fragment_report_prescriptions

    @BindView(R.id.appointment_report_prescriptions_list_container)
    lateinit var prescriptionsContainer: FlexboxLayout

    @BindView(R.id.add_new_prescription)
    lateinit var addNewPrescription: TextView

    @BindView(R.id.appt_report_prescriptions_section_header)
    lateinit var prescriptionsSectionHeader: AdvisorSectionView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(isReadOnly()) {
            // In read-only mode no new prescription can be added,
            // and the prescriptions section is hidden unless there is already a prescription.
            addNewPrescription.visibility = View.GONE
            if (documents.isEmpty()) prescriptionsSectionHeader.visibility = View.GONE
        }
        configureDocuments(documents)
    }

    override fun onResume() {
        super.onResume()

        // Emissions are moved to the main thread before addThumbnail runs. A new subscription is
        // added on every resume.
        subscriptions.add(viewModel.addedPrescription.observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                addThumbnail(it)
            })
    }

    @OnClick(R.id.add_new_prescription)
    fun addNewPrescription() {
        // Both consents are required. If either is missing, the camera and storage permissions are
        // requested together under one request code.
        if(PermissionsUtils.hasConsentToCameraPermissions(context) && PermissionsUtils.hasConsentToPicturesAccessibility(context)) {
            launchCamera()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), Constants.REQUEST_CAMERA_AND_STORAGE_PERMISSIONS
            )
        }
    }

    override fun getDocumentCategory(): DocumentCategory = DocumentCategory.PRESCRIPTION

    override fun getAddDocumentView(): TextView = addNewPrescription

    override fun getAddDocumentContainer(): FlexboxLayout = prescriptionsContainer

    /**
     * Before the view data has a value, this returns an empty list, so in read-only mode the
     * section header is hidden.
     */
    override fun getDocuments(): List<AttachedFileData> =
        if (viewModel.viewData.hasValue()) viewModel.viewData.value.prescriptions else ArrayList()

    override fun onPause() {
        super.onPause()
        // Pairs with the subscription in onResume, so no thumbnails are added while the fragment
        // is paused.
        for(e in subscriptions)
            e.unsubscribe()
    }
}
