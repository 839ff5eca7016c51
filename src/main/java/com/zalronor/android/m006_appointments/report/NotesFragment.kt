/*
 * Edits the free-text diagnosis of an appointment report. The viewData stream fills the field from
 * the loaded report only while the field is empty. Every text change pushes the diagnosis to the
 * view model and updates the host activity's save button. Read-only mode stops the field from
 * taking focus by touch.
 */
package com.zalronor.android.m006_appointments.report

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import butterknife.BindView
import butterknife.OnTextChanged
import com.zalronor.android.R
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import org.apache.commons.lang3.StringUtils
import rx.android.schedulers.AndroidSchedulers
import java.util.Objects

class NotesFragment : AppointmentReportFragment() {
    override val layout = R.layout.fragment_report_diagnosis

    @BindView(R.id.diagnosis)
    lateinit var diagnosisField: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isReadOnly) {
            diagnosisField.isFocusableInTouchMode = false
            diagnosisField.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        // Tells the host scroll view not to intercept touches that start on the field, so the
        // field can scroll its own text. Returning false lets the EditText handle the touch as
        // usual.
        diagnosisField.setOnTouchListener { _, _ ->
            activity!!.findViewById<ScrollView>(R.id.appointment_report_edition_scroll_view)!!
                    .requestDisallowInterceptTouchEvent(true)
            false
        }
        subscriptions.add(viewModel.viewData.observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({ updateView(it) }))
    }

    private fun updateView(viewData: AppointmentReportViewData) {
        val report: AppointmentFileData? = viewData.report
        if (report != null) {
            // Only an empty field is filled. If the user clears the text entirely, the next
            // distinct emission puts the report's diagnosis back.
            if (diagnosisField.text.isEmpty()) {
                diagnosisField.setText(report.diagnosis)
            }
        }
    }

    @OnTextChanged(R.id.diagnosis)
    fun onDiagnosisChange(text: CharSequence) {
        viewModel.pushDataUpdate(
                diagnosis = text.toString()
        )
    }

    /**
     * Runs on the same text change as onDiagnosisChange. Saving is enabled only when the text is
     * non-empty and a report is loaded.
     */
    @OnTextChanged(R.id.diagnosis)
    fun enableSaveButton() {
        val isEnabled = StringUtils.isNoneEmpty(diagnosisField.text.toString())
                && viewModel.viewData.value.report != null
        // requireNonNull throws if the fragment is detached. The ?. does nothing if the activity
        // has no save button.
        Objects.requireNonNull(activity)!!.findViewById<Button>(R.id.appointment_report_save)?.isEnabled = isEnabled
    }

    override fun onPause() {
        super.onPause()
        // Ends the viewData subscription made in onResume.
        for (sub in subscriptions) {
            sub.unsubscribe()
        }
    }
}
